/*
 * Adds overloads of validateAndCreateAccess and createAccess that open a storage access through
 * the vanilla one-argument method and then tag it with a dimension type key. The access mixin
 * later uses that key to pick its storage folder. The PrimaryLevelData.parse call inside
 * getLevelDataAndDimensions is also redirected, so the parsed data additionally receives the saved
 * BukkitValues element through silkard$pdc.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.storage;

import com.dorteza.silkard.injected.world.level.storage.ContextLevelStorageAccess;
import com.dorteza.silkard.injected.world.level.storage.ContextLevelStorageSource;
import com.dorteza.silkard.injected.world.level.storage.ContextPrimaryLevelData;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.Lifecycle;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.validation.ContentValidationException;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LevelStorageSource.class)
public class MixinLevelStorageSource implements ContextLevelStorageSource {

    @Override
    public LevelStorageSource.LevelStorageAccess validateAndCreateAccess(String levelName, ResourceKey<LevelStem> dimType) throws IOException, ContentValidationException {
        // The double cast reaches the target class's own one-argument method from the mixin. Any
        // IOException or ContentValidationException it throws leaves before a key is set.
        LevelStorageSource.LevelStorageAccess access = ((LevelStorageSource) (Object) this).validateAndCreateAccess(levelName);
        ((ContextLevelStorageAccess) access).silkard$setDimType(dimType);
        return access;
    }

    public LevelStorageSource.LevelStorageAccess createAccess(String levelName, ResourceKey<LevelStem> dimType) throws IOException {
        // Same tagging as the validating overload, but the access is opened through the
        // non-validating createAccess.
        LevelStorageSource.LevelStorageAccess access = ((LevelStorageSource) (Object) this).createAccess(levelName);
        ((ContextLevelStorageAccess) access).silkard$setDimType(dimType);
        return access;
    }

    private static Path getPre261StorageFolder(final Path baseDir, final ResourceKey<LevelStem> dim)
    {
        if (dim == LevelStem.OVERWORLD) return baseDir;
        if (dim == LevelStem.NETHER) return baseDir.resolve("DIM-1");
        if (dim == LevelStem.END) return baseDir.resolve("DIM1");
        return baseDir.resolve("dimensions").resolve(dim.identifier().getNamespace()).resolve(dim.identifier().getPath());
    }

    @Redirect(method = "getLevelDataAndDimensions", at = @At(value = "INVOKE",
                                                        target = "Lnet/minecraft/world/level/storage/PrimaryLevelData;parse" +
                                                                    "(Lcom/mojang/serialization/Dynamic;Lnet/minecraft/world/level/LevelSettings;" +
                                                                     "Lnet/minecraft/world/level/storage/PrimaryLevelData$SpecialWorldProperty;Lcom/mojang/serialization/Lifecycle;)" +
                                                                      "Lnet/minecraft/world/level/storage/PrimaryLevelData;"))
    private static PrimaryLevelData silkard$bukkitValues(Dynamic<?> dynamic, LevelSettings levelSettings,
                                                         PrimaryLevelData.SpecialWorldProperty specialWorldProperty, Lifecycle lifecycle)
    {
        // Parsing runs with the original arguments first. The BukkitValues element is then read
        // from the same dynamic, and the null default means a save without that entry hands null
        // to silkard$pdc.
        PrimaryLevelData levelData = PrimaryLevelData.parse(dynamic, levelSettings, specialWorldProperty, lifecycle);

        ((ContextPrimaryLevelData) levelData).silkard$pdc((Tag) dynamic.getElement("BukkitValues", null));

        return levelData;
    }

}
