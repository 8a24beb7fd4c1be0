/*
 * Links a level to its Bukkit world and server, and holds a flag for the span during which block
 * populators run.
 */
package com.dorteza.silkard.injected.world.level;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.CraftWorld;

/**
 * Every default throws ContextStateException until a mixin on Level overrides it.
 */
public interface ContextLevel {
    /**
     * The Bukkit world of this level.
     */
    default CraftWorld getWorld() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * The Bukkit server this level belongs to.
     */
    default CraftServer getCraftServer() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * True while Bukkit block populators run on this level.
     */
    default boolean silkard$populating() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setPopulating(boolean populating) {
        // Set it to true before populators run and to false after, so the flag covers only that
        // span.
        throw new ContextStateException("Not implemented");
    }
}
