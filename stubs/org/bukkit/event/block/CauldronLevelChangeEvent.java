// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class CauldronLevelChangeEvent extends BlockEvent implements Cancellable {
    public CauldronLevelChangeEvent(Block block, Entity entity, ChangeReason reason, BlockState newBlock) { super(block); }
    /**
     * It is null here, not newBlock, and setCancelled is ignored too.
     */
    public BlockState getNewState() { return null; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
    public enum ChangeReason { NATURAL_FILL }
}
