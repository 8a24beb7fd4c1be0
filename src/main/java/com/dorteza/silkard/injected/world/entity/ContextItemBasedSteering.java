/*
 * Declares a setter for boost ticks; the default throws ContextStateException unless overridden.
 */
package com.dorteza.silkard.injected.world.entity;

import com.dorteza.silkard.util.ContextStateException;

public interface ContextItemBasedSteering {
    default void setBoostTicks(final int ticks) {
        throw new ContextStateException("Not implemented");
    }
}
