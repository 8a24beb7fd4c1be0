// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.block;

import java.util.List;
import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class BlockDispenseLootEvent extends BlockEvent implements Cancellable {
    /**
     * Loot is discarded, getDispensedLoot returns null and cancelling is ignored.
     */
    public BlockDispenseLootEvent(Block block, List<ItemStack> dispensedLoot) { super(block); }
    public List<ItemStack> getDispensedLoot() { return null; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
