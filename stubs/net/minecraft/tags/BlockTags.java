// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public class BlockTags {
    /**
     * Null here; Minecraft holds a real tag key.
     */
    public static final TagKey<Block> SHULKER_DOES_NOT_TELEPORT_TO = null;
}
