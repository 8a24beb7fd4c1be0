/*
 * Declares setStrengthPublic, which throws ContextStateException unless an implementing class
 * overrides it.
 */
package com.dorteza.silkard.injected.world.entity.animal.equine;

import com.dorteza.silkard.util.ContextStateException;

public interface ContextLlama {

    default void setStrengthPublic(int strength) {
        throw new ContextStateException("Not implemented");
    }
}
