/*
 * Declares the per-world state the Bukkit layer attaches to a server level: a Bukkit generator and
 * biome provider, an environment and a storage access. It adds hooks to tick the entity manager,
 * read the dimension type, and add lightning or entities with a Bukkit cause or reason. Getters
 * and setters are separate defaults, so each pair works only when both are overridden.
 */
package com.dorteza.silkard.injected.server.level;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.storage.LevelStorageSource;

import org.bukkit.World;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.generator.BiomeProvider;
import org.bukkit.generator.ChunkGenerator;

/**
 * Every default throws ContextStateException until a mixin on ServerLevel overrides it.
 */
public interface ContextServerLevel {
    /**
     * The Bukkit generator of this world, or null when it has none.
     */
    default ChunkGenerator silkard$generator() {
        // A throw rather than null keeps an unoverridden call apart from a world that truly has no
        // generator.
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setGenerator(ChunkGenerator gen, BiomeProvider biomeProvider) {
        // Generator and biome provider are set in one call, but each is read back through its own
        // getter.
        throw new ContextStateException("Not implemented");
    }

    default BiomeProvider silkard$biomeProvider() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setEnvironment(World.Environment env) {
        throw new ContextStateException("Not implemented");
    }

    default World.Environment silkard$environment() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setStorageSource(LevelStorageSource.LevelStorageAccess access) {
        throw new ContextStateException("Not implemented");
    }

    default void silkard_tickEntityManager() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * The dimension type of the world, for example LevelStem.NETHER.
     */
    default ResourceKey<LevelStem> getTypeKey() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Adds a lightning bolt after a LightningStrikeEvent with this cause.
     */
    default boolean strikeLightning(Entity entity, LightningStrikeEvent.Cause cause) {
        throw new ContextStateException("Not implemented");
    }

    default boolean tryAddFreshEntityWithPassengers(Entity entity, CreatureSpawnEvent.SpawnReason reason) {
        throw new ContextStateException("Not implemented");
    }
}
