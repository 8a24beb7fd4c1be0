// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityPortalEvent extends Event implements Cancellable {
    public EntityPortalEvent(Entity entity, Location from, Location to, int searchRadius, boolean canCreatePortal, int creationRadius) {}
    /**
     * It is null here, not the destination passed in.
     */
    public Location getTo() { return null; }
    @Override public boolean isCancelled() { return false; }
    @Override public void setCancelled(boolean cancel) {}
}
