/*
 * Lets a closeable command block source be marked closed or open.
 */
package com.dorteza.silkard.injected.world.level;

import com.dorteza.silkard.util.ContextStateException;

public interface ContextCloseableCommandBlockSource {
    /**
     * Throws ContextStateException unless the implementing class overrides it.
     */
    default void silkard$setClosed(boolean closed) {
        throw new ContextStateException("Not implemented");
    }
}
