// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.inventory.ItemStack;

/**
 * getBurnTime gives 0 and isBurning false whatever was passed, and cancelling is ignored, unlike
 * Bukkit, which keeps the burn time, burns by default and records the flag.
 */
public class FurnaceBurnEvent extends BlockEvent implements Cancellable {
    public FurnaceBurnEvent(Block furnace, ItemStack fuel, int burnTime) { super(furnace); }
    public int getBurnTime() { return 0; }
    public boolean isBurning() { return false; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
