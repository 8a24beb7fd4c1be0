/*
 * Gives a sculk spreader a level to report its events in, set from outside.
 */
package com.dorteza.silkard.injected.world.level.block;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.level.Level;

/**
 * Has one member, silkard$setLevel.
 */
public interface ContextSculkSpreader {
    /**
     * Throws ContextStateException unless the implementing class overrides it.
     * The level its block spread events happen in.
     */
    default void silkard$setLevel(Level level) {
        throw new ContextStateException("Not implemented");
    }
}
