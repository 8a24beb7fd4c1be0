/*
 * Declares a hook to accept connections; the default throws ContextStateException unless
 * overridden.
 */
package com.dorteza.silkard.injected.server.network;

import com.dorteza.silkard.util.ContextStateException;

public interface ContextServerConnectionListener {
    default void acceptConnections() {
        throw new ContextStateException("Not implemented");
    }
}
