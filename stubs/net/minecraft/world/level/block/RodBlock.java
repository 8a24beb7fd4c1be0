// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class RodBlock extends Block {
    protected RodBlock(BlockBehaviour.Properties properties) {}
}
