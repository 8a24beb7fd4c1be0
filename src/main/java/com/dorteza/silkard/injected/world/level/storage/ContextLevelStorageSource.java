/*
 * Adds a form of validateAndCreateAccess that also takes a dimension type, so a world session can
 * be opened for one kind of dimension.
 */
package com.dorteza.silkard.injected.world.level.storage;

import com.dorteza.silkard.util.ContextStateException;

import java.io.IOException;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.validation.ContentValidationException;

public interface ContextLevelStorageSource {
    /**
     * Throws ContextStateException unless the implementing class overrides it.
     * Like validateAndCreateAccess(levelName), for a world of this dimension type.
     */
    default LevelStorageSource.LevelStorageAccess validateAndCreateAccess(String levelName, ResourceKey<LevelStem> dimType) throws IOException, ContentValidationException {
        // Declares the same checked exceptions as the vanilla form, so callers must handle an I/O
        // failure or failed validation of the world folder.
        throw new ContextStateException("Not implemented");
    }
}
