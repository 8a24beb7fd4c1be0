/*
 * Extends the damage source factory with makers for melting, poison, an explosion of a chosen
 * type, and a bad respawn point explosion that keeps the block's Bukkit state.
 */
package com.dorteza.silkard.injected.world.damagesource;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.bukkit.block.BlockState;
import org.jetbrains.annotations.Nullable;

/**
 * Every default throws ContextStateException until a mixin on DamageSources overrides it.
 */
public interface ContextDamageSources {
    /**
     * Takes no source to copy, unlike melting() on ContextDamageSource.
     */
    default DamageSource melting() {
        throw new ContextStateException("Not implemented");
    }

    default DamageSource poison() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Either entity may be null; damageType chooses the DamageType key of the explosion.
     */
    default DamageSource explosion(@Nullable Entity entity, @Nullable Entity cause, ResourceKey<DamageType> damageType) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * The bad respawn point explosion, carrying the Bukkit state of the block that exploded.
     */
    default DamageSource badRespawnPointExplosion(Vec3 position, BlockState blockState) {
        // position is where the explosion happened.
        throw new ContextStateException("Not implemented");
    }
}
