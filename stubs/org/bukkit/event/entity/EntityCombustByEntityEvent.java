// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityCombustByEntityEvent extends EntityCombustEvent {
    /**
     * The combuster is discarded here.
     */
    public EntityCombustByEntityEvent(Entity combuster, Entity combustee, float duration) { super(combustee, duration); }
}
