/*
 * Adds an object key field to vanilla's Ticket, set through silkard_key, and a static
 * three-argument of factory that passes the type, level and key to ContextTicket.of.
 */
package com.dorteza.silkard.mixin.vanilla.server.level;

import com.dorteza.silkard.injected.server.level.ContextTicket;

import io.izzel.arclight.mixin.TransformAccess;

import net.minecraft.server.level.Ticket;
import net.minecraft.server.level.TicketType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(Ticket.class)
public class MixinTicket implements ContextTicket {
    // @formatter:off
    @Unique public Object key;

    @Override
    public void silkard_key(Object silkard_key) {
        this.key = silkard_key;
    }
    /**
     * Returns whatever ContextTicket.of builds from the type, level and key.
     */
    @Unique
    @TransformAccess(9)
    private static Ticket of(TicketType type, int level, Object key) {
        return ContextTicket.of(type, level, key);
    }
    // @formatter:on
}
