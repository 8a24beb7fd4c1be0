/*
 * Gives an RCON console source a stored socket address and a text sendMessage, on top of the
 * Bukkit sender it gets from ContextCommandSource.
 */
package com.dorteza.silkard.injected.server.rcon;

import com.dorteza.silkard.injected.commands.ContextCommandSource;
import com.dorteza.silkard.util.ContextStateException;

import java.net.SocketAddress;

/**
 * Every default throws ContextStateException until a mixin on RconConsoleSource overrides it.
 * getBukkitSender comes from ContextCommandSource.
 */
public interface ContextRconConsoleSource extends ContextCommandSource {
    default SocketAddress silkard$socketAddress() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setSocketAddress(SocketAddress address) {
        throw new ContextStateException("Not implemented");
    }

    default void sendMessage(String message) {
        // Takes a String, not a Component, so callers pass text that is already formatted.
        throw new ContextStateException("Not implemented");
    }
}
