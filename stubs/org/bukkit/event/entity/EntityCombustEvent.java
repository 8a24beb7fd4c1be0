// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityCombustEvent extends Event implements Cancellable {
    public EntityCombustEvent(Entity combustee, float duration) {}
    /**
     * It is always 0, not the given duration.
     */
    public float getDuration() { return 0; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
