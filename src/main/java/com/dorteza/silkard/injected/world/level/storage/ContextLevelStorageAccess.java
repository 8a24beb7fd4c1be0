/*
 * Tags a level storage session with the dimension type of the world folder it opened, through a
 * getter and a setter; MixinServerLevel.getTypeKey reads the tag back through this interface.
 */
package com.dorteza.silkard.injected.world.level.storage;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.LevelStem;

/**
 * Both defaults throw ContextStateException until a mixin on LevelStorageSource.LevelStorageAccess overrides them.
 */
public interface ContextLevelStorageAccess {
    default ResourceKey<LevelStem> silkard$getTypeKey() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setDimType(ResourceKey<LevelStem> typeKey) {
        throw new ContextStateException("Not implemented");
    }
}
