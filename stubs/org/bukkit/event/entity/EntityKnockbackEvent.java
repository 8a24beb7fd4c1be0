// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.util.Vector;

public class EntityKnockbackEvent extends Event implements Cancellable {
    /**
     * It is null here, not the knockback vector.
     */
    public Vector getFinalKnockback() { return null; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
    public enum KnockbackCause { ENTITY_ATTACK }
}
