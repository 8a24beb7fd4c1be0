/*
 * Fires Bukkit chunk load and unload events for a level chunk, and runs Bukkit block populators
 * the first time a newly generated chunk loads. The constructor that builds from a ProtoChunk sets
 * a newChunk flag. loadCallback reports that flag in the load event, clears it and then populates,
 * so populators run at most once per generated chunk.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.chunk;

import com.dorteza.silkard.injected.world.level.chunk.ContextLevelChunk;

import java.util.Random;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

import org.bukkit.craftbukkit.CraftChunk;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.ChunkUnloadEvent;
import org.bukkit.generator.BlockPopulator;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Chunk load and unload events, called by MixinChunkHolder when a chunk enters or leaves the
 * FULL state.
 */
@Mixin(LevelChunk.class)
public abstract class MixinLevelChunk implements ContextLevelChunk {

    /**
     * Only a freshly generated chunk is built from a ProtoChunk; a saved one is read straight into
     * a LevelChunk. Cleared after its first load event.
     */
    @Unique private boolean silkard$newChunk;

    /**
     * Runs at the end of the ProtoChunk constructor, which is the only code here that sets the
     * flag.
     */
    @Inject(method = "<init>(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/level/chunk/ProtoChunk;Lnet/minecraft/world/level/chunk/LevelChunk$PostLoadProcessor;)V", at = @At("RETURN"))
    private void silkard$markNew(CallbackInfo ci) {
        this.silkard$newChunk = true;
    }

    @Override
    public void loadCallback() {
        LevelChunk self = (LevelChunk) (Object) this;
        CraftServer server = self.getLevel().getCraftServer();
        // Without a Bukkit server there is nobody to tell.
        if (server != null) {
            CraftChunk chunk = new CraftChunk(self);
            // The event gets the flag before it is cleared, so listeners see a new chunk as new.
            server.getPluginManager().callEvent(new ChunkLoadEvent(chunk, this.silkard$newChunk));
            if (this.silkard$newChunk) {
                // Cleared before populating. A later loadCallback on the same chunk therefore
                // neither reports it as new nor runs populators again, even if a populator throws.
                this.silkard$newChunk = false;
                this.silkard$populate(self.getLevel(), chunk);
            }
        }
    }

    /**
     * A new chunk runs the world's Bukkit block populators, with a random seeded from the world
     * seed and the chunk's position. The level counts as populating meanwhile, so the blocks they
     * place skip neighbour updates.
     */
    @Unique
    private void silkard$populate(Level level, CraftChunk chunk) {
        CraftWorld world = level.getWorld();
        // The seed is the world seed XOR a long with chunk X in the high 32 bits and Z in the low
        // 32 bits. The mask stops a negative Z from filling the high bits; chunk (1, -1) packs to
        // 0x00000001FFFFFFFF.
        Random random = new Random(world.getSeed() ^ ((long) chunk.getX() << 32 | chunk.getZ() & 0xFFFFFFFFL));
        // Set before the first populator and reset in finally. A populator that throws therefore
        // never leaves the level marked as populating.
        level.silkard$setPopulating(true);
        try {
            for (BlockPopulator populator : world.getPopulators()) {
                populator.populate(world, random, chunk);
            }
        } finally {
            level.silkard$setPopulating(false);
        }
    }

    @Override
    public void unloadCallback() {
        LevelChunk self = (LevelChunk) (Object) this;
        CraftServer server = self.getLevel().getCraftServer();
        // Without a Bukkit server no unload event is fired, the same as for load.
        if (server != null) {
            // The event says whether the chunk still has changes to save.
            server.getPluginManager().callEvent(new ChunkUnloadEvent(new CraftChunk(self), self.isUnsaved()));
        }
    }
}
