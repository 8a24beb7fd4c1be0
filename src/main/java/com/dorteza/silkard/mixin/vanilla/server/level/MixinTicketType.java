/*
 * Overwrites TicketType.timeout so that the PLUGIN ticket type reads BukkitUtils.pluginTimeout on
 * every call, and a change to that value applies at once. Every other ticket type returns its own
 * timeout field.
 */
package com.dorteza.silkard.mixin.vanilla.server.level;

import com.dorteza.silkard.bukkit.BukkitUtils;
import com.dorteza.silkard.injected.server.level.ContextTicketType;

import net.minecraft.server.level.TicketType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(TicketType.class)
public abstract class MixinTicketType implements ContextTicketType {
    // @formatter:off
    @Shadow public long timeout;
    // @formatter:on
    @Override
    @Overwrite
    public long timeout() {
        return ((TicketType)(Object)this == PLUGIN ? BukkitUtils.pluginTimeout : this.timeout);
    }
}
