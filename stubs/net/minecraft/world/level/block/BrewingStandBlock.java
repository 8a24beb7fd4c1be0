// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class BrewingStandBlock extends Block {
    /**
     * Null here; Minecraft holds three properties.
     */
    public static final BooleanProperty[] HAS_BOTTLE = null;
}
