// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.util;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.WorldGenLevel;
import org.bukkit.craftbukkit.block.CraftBlockState;

public class TransformerGeneratorAccess implements WorldGenLevel {
    @Override public ServerLevel getLevel() { return null; }
    /**
     * It writes nothing and always returns false here.
     */
    public boolean setCraftBlock(BlockPos pos, CraftBlockState craftBlockState, int flags) { return false; }
}
