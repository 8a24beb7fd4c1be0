// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.block;

public class BlockRedstoneEvent extends BlockEvent {
    public BlockRedstoneEvent(org.bukkit.block.Block block, int oldCurrent, int newCurrent) { super(block); }
    /**
     * It is always 0, not newCurrent.
     */
    public int getNewCurrent() { return 0; }
}
