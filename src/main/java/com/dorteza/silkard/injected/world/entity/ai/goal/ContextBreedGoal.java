/*
 * Declares two Animal accessors whose default bodies throw ContextStateException, so an
 * implementing class must override each one or every call fails at runtime.
 */
package com.dorteza.silkard.injected.world.entity.ai.goal;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.entity.animal.Animal;

public interface ContextBreedGoal {

    default Animal silkard$animal() {
        throw new ContextStateException("Not implemented");
    }

    default Animal silkard$partner() {
        throw new ContextStateException("Not implemented");
    }
}
