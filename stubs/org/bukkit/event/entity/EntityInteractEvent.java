// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityInteractEvent extends Event implements Cancellable {
    public EntityInteractEvent(Entity entity, Block block) {}
    public boolean isCancelled() { return false; }
    /**
     * It is ignored here, so isCancelled always returns false.
     */
    public void setCancelled(boolean cancel) {}
}
