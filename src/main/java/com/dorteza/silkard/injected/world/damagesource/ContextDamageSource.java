/*
 * Adds three ways to derive a new damage source from an existing one: flagged as melting, flagged
 * as poison, or tied to the Bukkit BlockState of the block that dealt the damage.
 */
package com.dorteza.silkard.injected.world.damagesource;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.damagesource.DamageSource;

import org.bukkit.block.BlockState;

/**
 * Every default throws ContextStateException until a mixin on DamageSource overrides it.
 */
public interface ContextDamageSource {
    /**
     * A copy of this source marked as melting.
     */
    default DamageSource melting() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * A copy of this source marked as poison.
     */
    default DamageSource poison() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * A copy of this source that carries the Bukkit block state that caused it.
     */
    default DamageSource directBlockState(BlockState blockState) {
        // blockState is a Bukkit block state, not the vanilla class of the same name.
        throw new ContextStateException("Not implemented");
    }
}
