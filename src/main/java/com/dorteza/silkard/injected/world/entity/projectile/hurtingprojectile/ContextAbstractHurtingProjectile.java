/*
 * Holds two Bukkit explosion settings for hurting projectiles, the yield and the incendiary flag,
 * each as a read and write pair.
 */
package com.dorteza.silkard.injected.world.entity.projectile.hurtingprojectile;

import com.dorteza.silkard.util.ContextStateException;

/**
 * Every default throws ContextStateException until a mixin on AbstractHurtingProjectile overrides it.
 */
public interface ContextAbstractHurtingProjectile {
    /**
     * Float yield, read here and written by the float overload.
     */
    default float silkard$bukkitYield() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$bukkitYield(float bukkitYield) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Incendiary flag; the boolean overload writes it.
     */
    default boolean silkard$isIncendiary() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$isIncendiary(boolean isIncendiary) {
        throw new ContextStateException("Not implemented");
    }
}
