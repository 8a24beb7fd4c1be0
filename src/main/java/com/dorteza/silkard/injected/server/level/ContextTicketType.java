/*
 * Registers the plugin ticket type and declares a timeout getter for ticket types.
 */
package com.dorteza.silkard.injected.server.level;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.server.level.TicketType;

public interface ContextTicketType {
    /**
     * Tickets that plugins add to keep chunks loaded. Its stored timeout is unused: MixinTicketType
     * reads BukkitUtils.pluginTimeout instead.
     */
    TicketType PLUGIN = TicketType.register("plugin", 0L, TicketType.FLAG_LOADING | TicketType.FLAG_SIMULATION);

    /**
     * Throws ContextStateException unless the implementing class overrides it.
     */
    default long timeout() {
        throw new ContextStateException("Not implemented");
    }
}
