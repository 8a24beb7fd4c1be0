/*
 * Pairs the two hooks through which a level chunk reports to Bukkit: one for when the chunk is
 * brought into use and one for when it is taken out.
 */
package com.dorteza.silkard.injected.world.level.chunk;

import com.dorteza.silkard.util.ContextStateException;

/**
 * Both defaults throw ContextStateException until a mixin on LevelChunk overrides them.
 */
public interface ContextLevelChunk {
    /**
     * Fires the chunk load event and runs the Bukkit populators.
     */
    default void loadCallback() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Fires the chunk unload event.
     */
    default void unloadCallback() {
        throw new ContextStateException("Not implemented");
    }
}
