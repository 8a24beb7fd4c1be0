// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.block.data;

import net.minecraft.world.level.block.state.BlockState;
import org.bukkit.block.data.BlockData;

public class CraftBlockData implements BlockData {
    /**
     * Always null, unlike CraftBukkit.
     */
    public static CraftBlockData fromData(BlockState data) { return null; }
}
