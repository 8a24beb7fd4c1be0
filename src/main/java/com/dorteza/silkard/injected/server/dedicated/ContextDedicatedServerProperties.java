/*
 * Declares a debug flag for server properties; the default throws ContextStateException.
 */
package com.dorteza.silkard.injected.server.dedicated;

import com.dorteza.silkard.util.ContextStateException;

public interface ContextDedicatedServerProperties {
    default boolean silkard$debug() {
        throw new ContextStateException("Not implemented");
    }
}
