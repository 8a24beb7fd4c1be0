/*
 * Fires a Bukkit vehicle collision event for a server entity hitting another entity and reports
 * whether any plugin listener cancelled it.
 */
package com.dorteza.silkard.util;

import net.minecraft.world.entity.Entity;

import org.bukkit.entity.Vehicle;
import org.bukkit.event.vehicle.VehicleEntityCollisionEvent;

public final class BukkitUtils {

    private BukkitUtils() {
    }

    public static boolean callVehicleEntityCollisionEvent(Entity vehicle, Entity target) {
        // The first entity's Bukkit wrapper must implement Vehicle; otherwise the cast throws
        // ClassCastException before any event is fired.
        VehicleEntityCollisionEvent event = new VehicleEntityCollisionEvent(
                (Vehicle) vehicle.getBukkitEntity(), target.getBukkitEntity()
        );
        vehicle.level().getCraftServer().getPluginManager().callEvent(event);
        return event.isCancelled();
    }
}
