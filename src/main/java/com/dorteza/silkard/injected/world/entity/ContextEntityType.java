/*
 * Declares a spawn overload that takes both a Minecraft EntitySpawnReason and a Bukkit SpawnReason
 * at a block position in a ServerLevel; the default throws ContextStateException, so only
 * implementers that override it can spawn through this path.
 */
package com.dorteza.silkard.injected.world.entity;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;

import org.bukkit.event.entity.CreatureSpawnEvent;

public interface ContextEntityType<T extends Entity> {
    default Entity spawn(final ServerLevel level, final BlockPos blockPosition, final EntitySpawnReason spawnReason, final CreatureSpawnEvent.SpawnReason bukkitSpawnReason) {
        throw new ContextStateException("Not implemented");
    }
}
