// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block.entity;

import com.dorteza.silkard.injected.world.level.block.entity.ContextCatalystListener;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SculkCatalystBlockEntity extends BlockEntity {
    public SculkCatalystBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }
    public static class CatalystListener implements ContextCatalystListener {}
}
