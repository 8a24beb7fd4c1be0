/*
 * Gives each level storage access an optional dimension type key that overrides which dimension's
 * storage folder getDimensionPath resolves. The key is written through silkard$setDimType and read
 * back both by silkard$getTypeKey and by the redirect on DimensionType.getStorageFolder.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.storage;

import com.dorteza.silkard.injected.world.level.storage.ContextLevelStorageAccess;

import java.nio.file.Path;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.storage.LevelStorageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LevelStorageSource.LevelStorageAccess.class)
public class MixinLevelStorageSource$LevelStorageAccess implements ContextLevelStorageAccess {

    /**
     * Null until silkard$setDimType is called, and while it is null, folder lookups keep the level
     * key passed in.
     */
    @Unique private ResourceKey<LevelStem> silkard$dimensionType;

    @Override
    public ResourceKey<LevelStem> silkard$getTypeKey()
    {
        return silkard$dimensionType;
    }

    @Override
    public void silkard$setDimType(ResourceKey<LevelStem> typeKey)
    {
        silkard$dimensionType = typeKey;
    }

    @Redirect(method = "getDimensionPath", at = @At(value = "INVOKE",
                                                     target = "Lnet/minecraft/world/level/dimension/DimensionType;getStorageFolder(Lnet/minecraft/resources/ResourceKey;Ljava/nio/file/Path;)Ljava/nio/file/Path;"))
    private Path silkard$getStorageFolder(ResourceKey<Level> name, Path path) {
        ResourceKey<LevelStem> typeKey = silkard$dimensionType;
        if (typeKey != null) {
            // The stem key is converted to a level key, so the folder follows the dimension type
            // rather than the level's own name; the base path is passed through unchanged.
            return DimensionType.getStorageFolder(Registries.levelStemToLevel(typeKey), path);
        }
        return DimensionType.getStorageFolder(name, path);
    }

}
