/*
 * Adds an entity spawn that carries the Bukkit reason.
 */
package com.dorteza.silkard.injected.world.level;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.entity.Entity;

import org.bukkit.event.entity.CreatureSpawnEvent;

public interface ContextLevelWriter {
    /**
     * Throws ContextStateException unless overridden. Like addFreshEntity(entity), with the
     * Bukkit spawn reason of the CreatureSpawnEvent.
     */
    default boolean addFreshEntity(Entity entity, CreatureSpawnEvent.SpawnReason reason) {
        // The boolean result reports whether the entity was added.
        throw new ContextStateException("Not implemented");
    }
}
