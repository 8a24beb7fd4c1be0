/*
 * Declares a creation Date getter for ban list entries; the default throws ContextStateException.
 */
package com.dorteza.silkard.injected.server.players;

import com.dorteza.silkard.util.ContextStateException;

import java.util.Date;

public interface ContextBanListEntry {
    default Date getCreated() {
        throw new ContextStateException("Not implemented");
    }
}
