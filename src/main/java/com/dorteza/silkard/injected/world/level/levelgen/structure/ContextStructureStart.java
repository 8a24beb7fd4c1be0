/*
 * Attaches a Bukkit persistent data container to each structure start, so plugin data can ride
 * along with a generated structure and be read back through the single accessor.
 */
package com.dorteza.silkard.injected.world.level.levelgen.structure;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.craftbukkit.persistence.CraftPersistentDataContainer;

public interface ContextStructureStart {
    /**
     * Throws ContextStateException unless the implementing class overrides it.
     * The structure's Bukkit data, saved with the structure start.
     */
    default CraftPersistentDataContainer silkard_persistentDataContainer() {
        throw new ContextStateException("Not implemented");
    }
}
