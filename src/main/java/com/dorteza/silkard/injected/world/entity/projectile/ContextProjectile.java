/*
 * Adds Bukkit hit handling to projectiles: a flag for a cancelled hit, and a deflection step that
 * takes a HitResult.
 */
package com.dorteza.silkard.injected.world.entity.projectile;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.entity.projectile.ProjectileDeflection;
import net.minecraft.world.phys.HitResult;

/**
 * Every default throws ContextStateException until a mixin on Projectile overrides it.
 */
public interface ContextProjectile {
    /**
     * True when ProjectileHitEvent was cancelled for the current hit.
     */
    default boolean hitCancelled() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Writes the flag that hitCancelled reads; only the setter carries the silkard$ prefix.
     */
    default void silkard$setHitCancelled(boolean hitCancelled) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * hitResult is the hit the deflection is chosen for.
     */
    default ProjectileDeflection preHitTargetOrDeflectSelf(HitResult hitResult) {
        throw new ContextStateException("Not implemented");
    }
}
