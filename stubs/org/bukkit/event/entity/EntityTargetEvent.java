// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityTargetEvent extends Event implements Cancellable {
    /**
     * It is null here, never the chosen target.
     */
    public Entity getTarget() { return null; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
    public enum TargetReason { CLOSEST_PLAYER, FOLLOW_LEADER, FORGOT_TARGET, TARGET_ATTACKED_NEARBY_ENTITY, TARGET_DIED, TEMPT }
}
