// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event implements Cancellable {
    /**
     * It is null here, not the exploded blocks.
     */
    public List<Block> blockList() { return null; }
    public float getYield() { return 0; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
