/*
 * Gives every chunk access object a Bukkit persistent data container of its own, so plugin data
 * can travel with a chunk through the one accessor below.
 */
package com.dorteza.silkard.injected.world.level.chunk;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.craftbukkit.persistence.CraftPersistentDataContainer;

public interface ContextChunkAccess {
    /**
     * Throws ContextStateException unless overridden. The chunk's Bukkit data, never null; it
     * is saved with the chunk.
     */
    default CraftPersistentDataContainer silkard_persistentDataContainer() {
        throw new ContextStateException("Not implemented");
    }
}
