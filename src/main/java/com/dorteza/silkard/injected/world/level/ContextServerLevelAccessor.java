/*
 * Adds a spawn of an entity together with its passengers that carries the Bukkit reason.
 */
package com.dorteza.silkard.injected.world.level;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.entity.Entity;

import org.bukkit.event.entity.CreatureSpawnEvent;

public interface ContextServerLevelAccessor {
    /**
     * Throws ContextStateException unless overridden. Adds the entity and its passengers
     * with this Bukkit spawn reason.
     */
    default boolean addFreshEntityWithPassengers(Entity entity, CreatureSpawnEvent.SpawnReason reason) {
        // The whole group is tagged with the same reason.
        throw new ContextStateException("Not implemented");
    }
}
