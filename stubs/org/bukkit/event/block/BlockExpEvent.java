// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockExpEvent extends BlockEvent {
    public BlockExpEvent(Block block, int exp) { super(block); }
    public int getExpToDrop() { return 0; }
    /**
     * It is ignored, so getExpToDrop stays 0.
     */
    public void setExpToDrop(int exp) {}
}
