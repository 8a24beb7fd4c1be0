// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.level;

import com.dorteza.silkard.injected.server.level.ContextTicketType;

public class TicketType implements ContextTicketType {
    public static final int FLAG_LOADING = 1;
    public static final int FLAG_SIMULATION = 2;
    /**
     * Registers nothing and ignores every argument, unlike Minecraft.
     */
    public static TicketType register(String name, long timeout, int flags) { return new TicketType(); }
}
