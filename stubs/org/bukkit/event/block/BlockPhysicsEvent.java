// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.event.Cancellable;

public class BlockPhysicsEvent extends BlockEvent implements Cancellable {
    public BlockPhysicsEvent(Block block, BlockData changed) { super(block); }
    public boolean isCancelled() { return false; }
    /**
     * It is ignored here, so isCancelled always returns false.
     */
    public void setCancelled(boolean cancel) {}
}
