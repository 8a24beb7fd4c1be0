// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class RedstoneWireBlock extends Block {
    /**
     * Null here; Minecraft's runs from 0 to 15.
     */
    public static final IntegerProperty POWER = null;
}
