package com.dorteza.silkard.injected.world.entity.animal.bee;

import com.dorteza.silkard.util.ContextStateException;

/**
 * Throws ContextStateException unless the implementing goal overrides it.
 */
public interface ContextBeePollinateGoal {

    /* Silkard start - handle pollinate goal stop */
    default void silkard$stopPollinating() {
        throw new ContextStateException("Not implemented");
    }
    /* Silkard end */
}
