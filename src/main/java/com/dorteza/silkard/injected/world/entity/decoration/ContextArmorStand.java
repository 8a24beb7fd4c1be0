/*
 * Exposes whether an armor stand can move, as a read and write pair.
 */
package com.dorteza.silkard.injected.world.entity.decoration;

import com.dorteza.silkard.util.ContextStateException;

/**
 * Both defaults throw ContextStateException until a mixin on ArmorStand overrides them.
 */
public interface ContextArmorStand {
    default boolean silkard$canMove() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * canMove is the new value that silkard$canMove returns.
     */
    default void silkard$setCanMove(boolean canMove) {
        throw new ContextStateException("Not implemented");
    }
}
