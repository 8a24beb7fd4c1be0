// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CraftBlockState implements org.bukkit.block.BlockState {
    /**
     * Both getters give null; CraftBukkit returns the captured state and position.
     */
    public BlockState getHandle() { return null; }
    public BlockPos getPosition() { return null; }
}
