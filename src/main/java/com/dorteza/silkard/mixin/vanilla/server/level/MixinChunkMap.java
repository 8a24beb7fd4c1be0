/*
 * Gives each ChunkMap its own BukkitCallbackExecutor for queued chunk load and unload callbacks,
 * and makes the protected tick reachable from outside through silkard$tick, which passes the
 * time-budget supplier on unchanged.
 */
package com.dorteza.silkard.mixin.vanilla.server.level;

import com.dorteza.silkard.bukkit.BukkitCallbackExecutor;
import com.dorteza.silkard.injected.server.level.ContextChunkMap;

import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ChunkMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ChunkMap.class)
public abstract class MixinChunkMap implements ContextChunkMap {

    // Chunk load and unload callbacks that ChunkHolder queues and runs after each holder update.
    @Unique private final BukkitCallbackExecutor silkard$callbackExecutor = new BukkitCallbackExecutor();

    /**
     * Shadowed so that silkard$tick can call the protected vanilla method directly.
     */
    @Shadow protected abstract void tick(BooleanSupplier hasMoreTime);

    @Override
    public BukkitCallbackExecutor silkard$callbackExecutor() {
        return this.silkard$callbackExecutor;
    }

    @Override
    public void silkard$tick(BooleanSupplier hasMoreTime) {
        this.tick(hasMoreTime);
    }
}
