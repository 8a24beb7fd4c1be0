// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class LightningRodBlock extends RodBlock {
    public static final BooleanProperty POWERED = null;
    public LightningRodBlock(BlockBehaviour.Properties properties) { super(properties); }
}
