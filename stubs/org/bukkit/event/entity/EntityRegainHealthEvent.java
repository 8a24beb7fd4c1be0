// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityRegainHealthEvent extends Event implements Cancellable {
    public EntityRegainHealthEvent(Entity entity, double amount, RegainReason regainReason) {}
    /**
     * It is always 0, not the amount passed in.
     */
    public double getAmount() { return 0; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
    public enum RegainReason { EATING, ENDER_CRYSTAL, REGEN }
}
