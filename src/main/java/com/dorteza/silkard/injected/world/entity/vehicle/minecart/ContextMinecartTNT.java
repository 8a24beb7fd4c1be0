/*
 * Holds whether a TNT minecart's explosion is incendiary, as a read and write pair.
 */
package com.dorteza.silkard.injected.world.entity.vehicle.minecart;

import com.dorteza.silkard.util.ContextStateException;

/**
 * Both defaults throw ContextStateException until a mixin on MinecartTNT overrides them.
 */
public interface ContextMinecartTNT {
    default boolean silkard$isIncendiary() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Writes the flag that silkard$isIncendiary reads.
     */
    default void silkard$isIncendiary(boolean isIncendiary) {
        throw new ContextStateException("Not implemented");
    }
}
