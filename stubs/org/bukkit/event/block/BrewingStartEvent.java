// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class BrewingStartEvent extends BlockEvent {
    public BrewingStartEvent(Block furnace, ItemStack source, int brewingTime) { super(furnace); }
    /**
     * It is always 0, ignoring brewingTime.
     */
    public int getTotalBrewTime() { return 0; }
}
