/*
 * Attaches a Mixin injection at the head of the chunk status task that generates structure starts,
 * with a callback typed to that task's CompletableFuture<ChunkAccess> result.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.chunk.status;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.status.ChunkStatusTasks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChunkStatusTasks.class)
public class MixinChunkStatusTasks {

    /**
     * The injection is not marked cancellable, so it gets control before the vanilla body runs but
     * cannot replace the returned future.
     */
    @Inject(method = "generateStructureStarts", at = @At("HEAD"))
    private static void silkard_generate(
            CallbackInfoReturnable<CompletableFuture<ChunkAccess>> cir
    ) {

    }
}
