/*
 * Declares a setter and getter for a ContextBeePollinateGoal; both defaults throw
 * ContextStateException, so the implementing class has to hold the goal itself and override both.
 */
package com.dorteza.silkard.injected.world.entity.animal.bee;

import com.dorteza.silkard.util.ContextStateException;

public interface ContextBee {

    /* Silkard start - handle pollinate goal */
    default void silkard$setPollinateGoal(ContextBeePollinateGoal goal) {
        throw new ContextStateException("Not implemented");
    }

    default ContextBeePollinateGoal silkard$pollinateGoal() {
        throw new ContextStateException("Not implemented");
    }
    /* Silkard end */
}
