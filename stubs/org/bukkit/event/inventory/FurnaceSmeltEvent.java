// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.inventory.ItemStack;

/**
 * getResult always gives null and cancelling is ignored, unlike Bukkit, which returns the result
 * passed in and records the flag.
 */
public class FurnaceSmeltEvent extends BlockEvent implements Cancellable {
    public FurnaceSmeltEvent(Block furnace, ItemStack source, ItemStack result) { super(furnace); }
    public ItemStack getResult() { return null; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
