/*
 * Passes the BukkitValues tag read from a save into the primary level data, through one
 * setter-style method.
 */
package com.dorteza.silkard.injected.world.level.storage;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.nbt.Tag;

public interface ContextPrimaryLevelData {
    /**
     * Throws ContextStateException unless the implementing class overrides it.
     * The world's saved BukkitValues; null when the save has none.
     */
    default void silkard$pdc(Tag bukkitValues) {
        throw new ContextStateException("Not implemented");
    }
}
