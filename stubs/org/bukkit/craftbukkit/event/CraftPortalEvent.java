// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.event;

import org.bukkit.Location;

public class CraftPortalEvent {
    public CraftPortalEvent(org.bukkit.event.entity.EntityPortalEvent event) {}
    public CraftPortalEvent(org.bukkit.event.player.PlayerPortalEvent event) {}
    /**
     * Null here; CraftBukkit returns the destination of the wrapped event.
     */
    public Location getTo() { return null; }
    public int getSearchRadius() { return 0; }
    public boolean getCanCreatePortal() { return false; }
    public int getCreationRadius() { return 0; }
}
