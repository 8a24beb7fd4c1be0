// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class LecternBlock extends Block {
    /**
     * Does nothing here; Minecraft sends a brief redstone pulse.
     */
    public static void signalPageChange(Level level, BlockPos pos, BlockState state) {}
    public static void resetBookState(Entity entity, Level level, BlockPos pos, BlockState state, boolean hasBook) {}
}
