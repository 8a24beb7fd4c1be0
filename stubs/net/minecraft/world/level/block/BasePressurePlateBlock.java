// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public abstract class BasePressurePlateBlock extends Block {
    protected final BlockSetType type;
    protected BasePressurePlateBlock(BlockBehaviour.Properties properties, BlockSetType type) { this.type = type; }
}
