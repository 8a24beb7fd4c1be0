// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class ExplosionPrimeEvent extends Event implements Cancellable {
    public ExplosionPrimeEvent(Entity what, float radius, boolean fire) {}
    /**
     * These ignore radius and fire, returning 0 and false.
     */
    public float getRadius() { return 0; }
    public boolean getFire() { return false; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
