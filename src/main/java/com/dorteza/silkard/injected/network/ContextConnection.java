/*
 * Gives a connection a stored host name. The setter records the text and silkard$hostname reads it
 * back, so both must be overridden together.
 */
package com.dorteza.silkard.injected.network;

import com.dorteza.silkard.util.ContextStateException;

/**
 * Both defaults throw ContextStateException until a mixin on Connection overrides them.
 */
public interface ContextConnection {
    /**
     * The host and port the client connected to, as "host:port".
     */
    default void silkard$setHostName(String hostName) {
        throw new ContextStateException("Not implemented");
    }

    default String silkard$hostname() {
        throw new ContextStateException("Not implemented");
    }
}
