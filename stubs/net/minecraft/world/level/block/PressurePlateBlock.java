// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class PressurePlateBlock extends BasePressurePlateBlock {
    public PressurePlateBlock(BlockSetType type, BlockBehaviour.Properties properties) { super(properties, type); }
}
