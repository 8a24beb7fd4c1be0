// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class LootContextParams {
    /**
     * Every key is null here; Minecraft's are distinct named keys.
     */
    public static final ContextKey<BlockState> BLOCK_STATE = null;
    public static final ContextKey<Vec3> ORIGIN = null;
    public static final ContextKey<Entity> INTERACTING_ENTITY = null;
    public static final ContextKey<net.minecraft.world.item.ItemStack> TOOL = null;
    public static final ContextKey<Float> EXPLOSION_RADIUS = null;
    public static final ContextKey<net.minecraft.world.level.block.entity.BlockEntity> BLOCK_ENTITY = null;
}
