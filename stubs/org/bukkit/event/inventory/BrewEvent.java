// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.inventory;

import java.util.List;
import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.inventory.BrewerInventory;
import org.bukkit.inventory.ItemStack;

public class BrewEvent extends BlockEvent implements Cancellable {
    /**
     * Inventory, results and fuel are discarded, and cancelling is ignored.
     */
    public BrewEvent(Block brewer, BrewerInventory contents, List<ItemStack> results, int fuelLevel) { super(brewer); }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
