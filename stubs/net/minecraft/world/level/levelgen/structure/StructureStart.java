// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.levelgen.structure;

import com.dorteza.silkard.injected.world.level.levelgen.structure.ContextStructureStart;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

public final class StructureStart implements ContextStructureStart {
    /**
     * Always null; Minecraft rebuilds the start from the tag.
     */
    public static StructureStart loadStaticStart(StructurePieceSerializationContext context, CompoundTag tag, long seed) { return null; }
}
