// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class BlockDispenseEvent extends BlockEvent implements Cancellable {
    /**
     * Arguments are discarded, getters return null and cancelling is ignored.
     */
    public BlockDispenseEvent(Block block, ItemStack dispensed, Vector velocity) { super(block); }
    public ItemStack getItem() { return null; }
    public Vector getVelocity() { return null; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
