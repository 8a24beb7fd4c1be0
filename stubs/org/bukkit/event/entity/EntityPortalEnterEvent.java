// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityPortalEnterEvent extends Event {
    /**
     * The arguments are discarded here.
     */
    public EntityPortalEnterEvent(Entity entity, Location location) {}
}
