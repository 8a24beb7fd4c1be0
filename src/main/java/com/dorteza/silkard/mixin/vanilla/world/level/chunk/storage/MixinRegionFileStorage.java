/*
 * Makes region file storage skip chunks whose region file is not on disk. Both injections resolve
 * the region path through the invoker and check it before vanilla code runs. A read for such a
 * chunk returns null at once, and a scan ends without visiting anything, so neither vanilla body
 * runs for that position.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.chunk.storage;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StreamTagVisitor;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.storage.RegionFileStorage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RegionFileStorage.class)
public abstract class MixinRegionFileStorage {

    /**
     * Calls vanilla's private regionPath for the given chunk position; both hooks below depend on
     * it to find the file to check.
     */
    @Invoker("regionPath")
    protected abstract Path silkard$regionPath(ChunkPos pos);

    // Only read chunks whose region file already exists
    @Inject(method = "read", at = @At("HEAD"), cancellable = true)
    private void silkard$readExistingOnly(
            ChunkPos pos,
            CallbackInfoReturnable<CompoundTag> cir
    ) {
        // isRegularFile is false for a missing path and for a directory, so either case yields
        // null; setting the return value on this cancellable callback ends read before its body
        // runs.
        if (!Files.isRegularFile(this.silkard$regionPath(pos))) {
            cir.setReturnValue(null);
        }
    }

    // Only scan chunks whose region file already exists
    @Inject(method = "scanChunk", at = @At("HEAD"), cancellable = true)
    private void silkard$scanExistingOnly(
            ChunkPos pos,
            StreamTagVisitor visitor,
            CallbackInfo ci
    ) {
        // Cancelling at HEAD returns from the void scanChunk at once, so the visitor gets no
        // callbacks for a chunk without a region file.
        if (!Files.isRegularFile(this.silkard$regionPath(pos))) {
            ci.cancel();
        }
    }
}
