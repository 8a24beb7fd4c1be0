// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.level;

import com.dorteza.silkard.injected.server.level.ContextTicket;

public class Ticket implements ContextTicket {
    public Ticket(TicketType type, int ticketLevel) {}
}
