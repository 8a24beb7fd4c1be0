/*
 * Declares chunk map hooks for a BukkitCallbackExecutor and a tick that receives a BooleanSupplier
 * named hasMoreTime; both defaults throw ContextStateException unless overridden.
 */
package com.dorteza.silkard.injected.server.level;

import com.dorteza.silkard.bukkit.BukkitCallbackExecutor;
import com.dorteza.silkard.util.ContextStateException;

import java.util.function.BooleanSupplier;

public interface ContextChunkMap {

    default BukkitCallbackExecutor silkard$callbackExecutor() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$tick(BooleanSupplier hasMoreTime) {
        throw new ContextStateException("Not implemented");
    }

}
