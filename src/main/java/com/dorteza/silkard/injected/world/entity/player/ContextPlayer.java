/*
 * Adds a Bukkit sleeping flag to players on top of the living-entity contract.
 */
package com.dorteza.silkard.injected.world.entity.player;

import com.dorteza.silkard.injected.world.entity.ContextLivingEntity;
import com.dorteza.silkard.util.ContextStateException;

/**
 * Extends ContextLivingEntity, so players answer all of its calls too.
 */
public interface ContextPlayer extends ContextLivingEntity {
    /**
     * True when the player counts as sleeping for the night skip without being in a bed.
     */
    default boolean silkard$fauxSleeping() {
        throw new ContextStateException("Not implemented");
    }
}
