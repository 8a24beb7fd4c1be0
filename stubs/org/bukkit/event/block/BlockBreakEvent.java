// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class BlockBreakEvent extends BlockExpEvent implements Cancellable {
    public BlockBreakEvent(Block block, Player player) { super(block, 0); }
    @Override public boolean isCancelled() { return false; }
    /**
     * It is ignored here, so isCancelled always returns false.
     */
    @Override public void setCancelled(boolean cancel) {}
}
