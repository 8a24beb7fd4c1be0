/*
 * Declares a dropper flag as an overloaded setter and getter pair; both defaults throw
 * ContextStateException, so an implementer must override both together.
 */
package com.dorteza.silkard.injected.core.dispenser;

import com.dorteza.silkard.util.ContextStateException;

public interface ContextDefaultDispenseItemBehavior {
    default void silkard$dropper(boolean dropper) {
        throw new ContextStateException("Not implemented");
    }

    default boolean silkard$dropper() {
        throw new ContextStateException("Not implemented");
    }
}
