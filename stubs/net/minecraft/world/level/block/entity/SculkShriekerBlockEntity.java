// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class SculkShriekerBlockEntity extends BlockEntity {
    public SculkShriekerBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }
    /**
     * Always null here; Minecraft finds a player behind the entity, such as a projectile's owner.
     */
    public static ServerPlayer tryGetPlayer(Entity entity) { return null; }
}
