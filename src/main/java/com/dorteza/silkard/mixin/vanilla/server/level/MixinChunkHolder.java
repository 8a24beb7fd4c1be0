/*
 * Adds full-chunk accessors to ChunkHolder and fires load and unload callbacks on LevelChunk when
 * the holder's ticket level crosses the FULL boundary. At the head of updateFutures it fires the
 * unload path for a drop below FULL and records the old and new full statuses. At the tail it
 * reads those statuses to fire the load path for a rise to FULL. Each callback waits on the
 * full-chunk future, is queued on the chunk map's callback executor, and that executor's run() is
 * then called. It also rejects block changes whose section index is out of range.
 */
package com.dorteza.silkard.mixin.vanilla.server.level;

import com.dorteza.silkard.injected.server.level.ContextChunkHolder;
import com.dorteza.silkard.injected.server.level.ContextChunkMap;
import com.dorteza.silkard.injected.world.level.chunk.ContextLevelChunk;

import it.unimi.dsi.fastutil.shorts.ShortSet;

import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ChunkHolder;
import net.minecraft.server.level.ChunkLevel;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.FullChunkStatus;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChunkHolder.class)
public abstract class MixinChunkHolder implements ContextChunkHolder {

    @Shadow
    private int oldTicketLevel;

    @Shadow
    private int ticketLevel;

    @Shadow
    @Final
    private ShortSet[] changedBlocksPerSection;

    @Shadow
    @Final
    private LevelHeightAccessor levelHeightAccessor;

    /**
     * Written at the head of updateFutures and read at its tail, so the tail check relies on the
     * head inject having run first in the same call.
     */
    @Unique
    private FullChunkStatus silkard$oldFullStatus;

    @Unique
    private FullChunkStatus silkard$newFullStatus;

    @Override
    public LevelChunk getFullChunkNow() {
        // Uses the old ticket level to decide whether the chunk counts as fully loaded.
        if (!ChunkLevel.fullStatus(oldTicketLevel).isOrAfter(FullChunkStatus.FULL)) {
            return null;
        }

        return this.getFullChunkNowUnchecked();
    }

    @Override
    public LevelChunk getFullChunkNowUnchecked() {
        // The chunk at FULL status may not be a LevelChunk, and then null is returned rather than
        // a failed cast.
        ChunkAccess chunk = ((ChunkHolder) (Object) this).getChunkIfPresent(ChunkStatus.FULL);
        return chunk instanceof LevelChunk levelChunk ? levelChunk : null;
    }

    @Override
    public void callEventIfUnloading(ChunkMap chunkmap) {
        FullChunkStatus oldFullChunkStatus = ChunkLevel.fullStatus(this.oldTicketLevel);
        FullChunkStatus newFullChunkStatus = ChunkLevel.fullStatus(this.ticketLevel);
        // isOrAfter(FULL) treats FULL and the ticking statuses alike, so a drop from a ticking
        // status to FULL is not an unload; only a drop below FULL is.
        boolean oldIsFull = oldFullChunkStatus.isOrAfter(FullChunkStatus.FULL);
        boolean newIsFull = newFullChunkStatus.isOrAfter(FullChunkStatus.FULL);

        // The unload work is queued on the callback executor once the full-chunk future completes,
        // and the executor's run() is called immediately after the chain is set up.
        if (oldIsFull && !newIsFull) {
            ((ChunkHolder) (Object) this).getFullChunkFuture()
                    .thenAccept(either -> {
                        // An empty result means no chunk was produced, so no unload callback is
                        // queued.
                        LevelChunk levelchunk = either.orElse(null);
                        if (levelchunk != null) {
                            ((ContextChunkMap) chunkmap).silkard$callbackExecutor().execute(() -> {
                                // mark the chunk dirty to force a save
                                levelchunk.markUnsaved();
                                ((ContextLevelChunk) levelchunk).unloadCallback();
                            });
                        }

                    })
                    .exceptionally(throwable -> {
                        // The error is logged and null is returned, so a failed future does not
                        // propagate further.
                        MinecraftServer.LOGGER.error("Failed to schedule unload callback for chunk " + this, throwable);
                        return null;
                    });

            ((ContextChunkMap) chunkmap).silkard$callbackExecutor().run();
        }
    }

    // Ignores block changes whose section index lies outside the tracked sections.
    @Inject(method = "blockChanged", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/LevelHeightAccessor;getSectionIndex(I)I", shift = At.Shift.AFTER), cancellable = true)
    private void silkard$validateSectionIndex(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // The index is recomputed from the Y coordinate because the injection point's returned
        // value is not captured; a Y outside the level's sections gives an index below 0 or past
        // the array's end.
        int sectionIndex = this.levelHeightAccessor.getSectionIndex(pos.getY());
        if (sectionIndex < 0 || sectionIndex >= this.changedBlocksPerSection.length) {
            // Setting the return value cancels the rest of blockChanged and reports that nothing
            // was recorded.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "updateFutures", at = @At(value = "HEAD"))
    private void silkard$captureFullStatus(ChunkMap chunkmap, Executor executor, CallbackInfo ci) {
        // A chunk leaving FULL fires its unload event before its futures change.
        this.callEventIfUnloading(chunkmap);
        // Captured before the original updateFutures runs, so the tail compares the statuses as
        // they were at entry.
        this.silkard$oldFullStatus = ChunkLevel.fullStatus(this.oldTicketLevel);
        this.silkard$newFullStatus = ChunkLevel.fullStatus(this.ticketLevel);
    }

    @Inject(method = "updateFutures", at = @At(value = "TAIL"))
    private void silkard$callChunkLoadEvent(ChunkMap chunkmap, Executor executor, CallbackInfo ci) {
        // For example, an old status below FULL with a new status of FULL or later fires the load
        // callback, while FULL to a ticking status does not.
        if (!this.silkard$oldFullStatus.isOrAfter(FullChunkStatus.FULL) && this.silkard$newFullStatus.isOrAfter(FullChunkStatus.FULL)) {
            ((ChunkHolder) (Object) this).getFullChunkFuture().thenAccept((either) -> {
                LevelChunk levelchunk = either.orElse(null);
                if (levelchunk != null) {
                    ((ContextChunkMap) chunkmap).silkard$callbackExecutor().execute(() -> ((ContextLevelChunk) levelchunk).loadCallback());
                }

            }).exceptionally((throwable) -> {
                // As in the unload path, a failure is logged and swallowed rather than rethrown.
                MinecraftServer.LOGGER.error("Failed to schedule load callback for chunk " + this, throwable);
                return null;
            });

            ((ContextChunkMap) chunkmap).silkard$callbackExecutor().run();
        }
    }
}
