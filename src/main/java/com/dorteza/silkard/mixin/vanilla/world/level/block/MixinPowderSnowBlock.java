/*
 * Replaces the lambda used by powder snow's entityInside, so a burning entity melting the snow
 * first fires an EntityChangeBlockEvent that turns the block into air.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PowderSnowBlock;
import net.minecraft.world.level.gamerules.GameRules;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(PowderSnowBlock.class)
public class MixinPowderSnowBlock {

    /**
     * @reason EntityChangeBlockEvent
     */
    @Overwrite
    private static void lambda$entityInside$0(Level level, BlockPos blockPos, Entity entity) {
        // Applies only on a server level, to an entity that is on fire and may interact at that
        // position.
        if (level instanceof ServerLevel serverLevel && entity.isOnFire() && entity.mayInteract(serverLevel, blockPos)) {
            // The flag is true only when mobGriefing is off and the entity is not a player. The
            // block is destroyed, with no drops, only when the call returns true.
            if (CraftEventFactory.callEntityChangeBlockEvent(entity, blockPos, Blocks.AIR.defaultBlockState(), !serverLevel.getGameRules().get(GameRules.MOB_GRIEFING) && !(entity instanceof Player))) {
                level.destroyBlock(blockPos, false);
            }
        }
    }
}
