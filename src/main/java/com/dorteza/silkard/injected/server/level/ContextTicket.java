/*
 * Lets a chunk ticket carry an extra key object, and builds such a ticket in one step.
 */
package com.dorteza.silkard.injected.server.level;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.server.level.Ticket;
import net.minecraft.server.level.TicketType;

public interface ContextTicket {
    /**
     * Throws ContextStateException unless the implementing class overrides it.
     * The key tells tickets of one type apart, for example the plugin that holds it.
     */
    default void silkard_key(Object key) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * A new ticket of this type and level that carries the key.
     */
    static Ticket of(TicketType type, int level, Object key) {
        Ticket ticket = new Ticket(type, level);
        // This goes through the ticket's own override. On a Ticket without one it throws, so of()
        // fails instead of returning an unkeyed ticket.
        ticket.silkard_key(key);
        return ticket;
    }
}
