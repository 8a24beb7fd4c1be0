// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block.entity;

import com.dorteza.silkard.injected.world.level.block.entity.ContextFurnaceBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class FurnaceBlockEntity extends AbstractFurnaceBlockEntity implements ContextFurnaceBlockEntity {
    public FurnaceBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }
}
