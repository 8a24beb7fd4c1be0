// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Cancelling is ignored, unlike Bukkit, which records the flag.
 */
public class VehicleEntityCollisionEvent extends Event implements Cancellable {
    public VehicleEntityCollisionEvent(Vehicle vehicle, Entity entity) {}
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
