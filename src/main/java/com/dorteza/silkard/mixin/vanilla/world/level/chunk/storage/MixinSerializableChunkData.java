/*
 * Carries a chunk's persistent data container through vanilla chunk serialization, using a Tag
 * field added to SerializableChunkData. On load, parse captures the raw "ChunkBukkitValues" tag,
 * and read later passes it to the resulting ProtoChunk's container. On save, copyOf snapshots the
 * chunk's container, and write puts it back under the same key. That field is the only shared
 * state, so parse or copyOf must fill it on an instance before read or write use it. Structure
 * starts get the same handling through a redirect that attaches "StructureBukkitValues" after each
 * start is loaded.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.chunk.storage;

import com.dorteza.silkard.injected.world.level.chunk.ContextChunkAccess;
import com.dorteza.silkard.injected.world.level.levelgen.structure.ContextStructureStart;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.PalettedContainerFactory;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.chunk.storage.RegionStorageInfo;
import net.minecraft.world.level.chunk.storage.SerializableChunkData;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SerializableChunkData.class)
public abstract class MixinSerializableChunkData {

    /**
     * Stays null when the parsed tag had no such key, or when copyOf found the chunk's container
     * empty; write then adds nothing.
     */
    @Unique
    @Nullable
    private Tag silkard$persistentDataContainer; // Persistent data stored in the chunk

    @Inject(method = "parse", at = @At("RETURN"))
    private static void silkard$captureParsed(
            LevelHeightAccessor levelHeightAccessor,
            PalettedContainerFactory containers,
            CompoundTag tag,
            CallbackInfoReturnable<SerializableChunkData> cir
    ) {
        // Runs at RETURN so the parsed instance exists; the raw tag is stored whatever its type,
        // and only read checks that it is a compound.
        SerializableChunkData serializableChunkData = cir.getReturnValue();
        ((MixinSerializableChunkData) (Object) serializableChunkData).silkard$persistentDataContainer = tag.get("ChunkBukkitValues");
    }

    @Inject(method = "copyOf", at = @At("RETURN"))
    private static void silkard$captureSaved(
            ServerLevel server,
            ChunkAccess chunk,
            CallbackInfoReturnable<SerializableChunkData> cir
    ) {
        // An empty container leaves the field null, so the saved chunk tag gets no
        // "ChunkBukkitValues" entry at all.
        if (!((ContextChunkAccess) chunk).silkard_persistentDataContainer().isEmpty()) {
            SerializableChunkData serializableChunkData = cir.getReturnValue();
            ((MixinSerializableChunkData) (Object) serializableChunkData).silkard$persistentDataContainer = ((ContextChunkAccess) chunk).silkard_persistentDataContainer().toTagCompound();
        }
    }

    @Inject(method = "read", at = @At("RETURN"))
    private void silkard$loadPersistentData(
            ServerLevel level,
            PoiManager poiManager,
            RegionStorageInfo regionStorageInfo,
            ChunkPos pos,
            CallbackInfoReturnable<ProtoChunk> cir
    ) {
        // The instanceof check skips both a null field and a key holding a non-compound tag; a
        // compound is passed to putAll on the returned chunk's container.
        Tag tag = this.silkard$persistentDataContainer;
        if (tag instanceof CompoundTag) {
            ((ContextChunkAccess) cir.getReturnValue())
                    .silkard_persistentDataContainer().putAll((CompoundTag) tag);
        }
    }

    @Inject(method = "write", at = @At("RETURN"))
    private void silkard$savePersistentData(
            CallbackInfoReturnable<CompoundTag> cir
    ) {
        Tag tag = this.silkard$persistentDataContainer;
        // The stored tag is written as is, with no type check, under the same key that parse reads
        // from.
        if (tag != null) {
            cir.getReturnValue().put("ChunkBukkitValues", tag);
        }
    }

    /**
     * Wraps vanilla's call to loadStaticStart inside unpackStructureStart, so each loaded
     * structure start can pick up persistent data from its own tag.
     */
    @Redirect(
            method = "unpackStructureStart",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/levelgen/structure/StructureStart;loadStaticStart(Lnet/minecraft/world/level/levelgen/structure/pieces/StructurePieceSerializationContext;Lnet/minecraft/nbt/CompoundTag;J)Lnet/minecraft/world/level/levelgen/structure/StructureStart;"
            )
    )
    private static StructureStart silkard$loadStructurePersistentData(
            StructurePieceSerializationContext context,
            CompoundTag tag,
            long seed
    ) {
        StructureStart structureStart = StructureStart.loadStaticStart(context, tag, seed);
        // A null start is returned unchanged and nothing is attached to it.
        if (structureStart != null) {
            Tag persistentDataContainer = tag.get("StructureBukkitValues");
            // A missing key or a non-compound value leaves the structure's container untouched.
            if (persistentDataContainer instanceof CompoundTag) {
                ((ContextStructureStart) structureStart)
                        .silkard_persistentDataContainer().putAll((CompoundTag) persistentDataContainer);
            }
        }

        return structureStart;
    }
}
