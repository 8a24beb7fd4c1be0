/*
 * Exposes a horse's maximum domestication to Bukkit code as a read and write pair.
 */
package com.dorteza.silkard.injected.world.entity.animal.equine;

import com.dorteza.silkard.util.ContextStateException;

/**
 * Both defaults throw ContextStateException until a mixin on AbstractHorse overrides them.
 */
public interface ContextAbstractHorse {
    default int silkard$maxDomestication() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Writes the value that the no-argument form reads.
     */
    default void silkard$maxDomestication(int maxDomestication) {
        throw new ContextStateException("Not implemented");
    }
}
