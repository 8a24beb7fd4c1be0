/*
 * Declares dedicated server hooks for a Bukkit init check, access to the DedicatedServer itself
 * and running a command for an RCON source that yields a String; every default throws
 * ContextStateException, so each must be overridden before use.
 */
package com.dorteza.silkard.injected.server;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.rcon.RconConsoleSource;

public interface ContextDedicatedServer {
    default boolean silkard$bukkitInit() {
        throw new ContextStateException("Not implemented");
    }

    default DedicatedServer self() {
        throw new ContextStateException("Not implemented");
    }

    default String silkard$runCommand(RconConsoleSource rconConsoleSource, String command) {
        throw new ContextStateException("Not implemented");
    }
}
