/*
 * After WorldUpgrader's constructor finishes, narrows the set of levels to upgrade down to the
 * single dimension named by the storage access's type key. The key is read through the
 * ContextLevelStorageAccess view of the level storage. When that key is null, the set built by the
 * constructor is kept unchanged.
 */
package com.dorteza.silkard.mixin.vanilla.util.worldupdate;

import com.dorteza.silkard.injected.world.level.storage.ContextLevelStorageAccess;
import com.mojang.datafixers.DataFixer;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.worldupdate.WorldUpgrader;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.storage.LevelStorageSource;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WorldUpgrader.class)
public class MixinWorldUpgrader {

    @Shadow @Final @Mutable private Set<ResourceKey<Level>> levels;

    @Inject(method = "<init>", at = @At("RETURN"))
    private void silkard$upgradeDimension(LevelStorageSource.LevelStorageAccess levelStorage, DataFixer dataFixer, RegistryAccess registryManager, boolean eraseCache, boolean recreateRegionFiles, CallbackInfo ci) {
        ResourceKey<LevelStem> typeKey = ((ContextLevelStorageAccess) levelStorage).silkard$getTypeKey();
        if (typeKey != null) {
            // Converts the LevelStem key into its matching Level key; for example, one dimension's
            // stem key becomes a one-element unmodifiable set holding that dimension's level key.
            this.levels = Stream.of(typeKey).map(Registries::levelStemToLevel).collect(Collectors.toUnmodifiableSet());
        }
    }
}
