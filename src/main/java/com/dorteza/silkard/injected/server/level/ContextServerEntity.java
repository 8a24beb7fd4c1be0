/*
 * Declares a setter that replaces the set of player connections held for a server entity; the
 * default throws ContextStateException.
 */
package com.dorteza.silkard.injected.server.level;

import com.dorteza.silkard.util.ContextStateException;

import java.util.Set;

import net.minecraft.server.network.ServerPlayerConnection;

public interface ContextServerEntity {
    default void setTrackedPlayers(final Set<ServerPlayerConnection> trackedPlayers) {
        throw new ContextStateException("Not implemented");
    }
}
