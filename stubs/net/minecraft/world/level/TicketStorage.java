// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level;

import net.minecraft.world.level.saveddata.SavedDataType;

public class TicketStorage {
    public static final SavedDataType<TicketStorage> TYPE = new SavedDataType<>();
    /**
     * Does nothing here; Minecraft reactivates every deactivated ticket.
     */
    public void activateAllDeactivatedTickets() {}
}
