/*
 * Adds Bukkit's block break event to ServerPlayerGameMode.destroyBlock through two injections that
 * share one field. The first runs just before playerWillDestroy: it builds the event with the
 * experience the block would give and ends destroyBlock with false if a plugin cancels. The second
 * runs after Block.destroy and awards the experience the first one stored. destroyBlock itself
 * sets the order, so on an uncancelled break the field is written before it is read.
 */
package com.dorteza.silkard.mixin.vanilla.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec3;

import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.event.block.BlockBreakEvent;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A player's block break fires BlockBreakEvent, and the experience the event carries drops once
 * the block is broken.
 */
@Mixin(ServerPlayerGameMode.class)
public abstract class MixinServerPlayerGameMode {

    @Shadow protected ServerLevel level;
    @Shadow @Final protected ServerPlayer player;

    /**
     * Experience from the latest uncancelled BlockBreakEvent; it stays set between calls and is
     * overwritten each time the first injection gets past the cancel check.
     */
    @Unique private int silkard$expToDrop;

    /**
     * Fired once vanilla allows the break, just before the block is told it is being broken. The
     * event carries the block's experience when the player would get its drops. A cancelled event
     * leaves the block where it is.
     */
    @Inject(method = "destroyBlock", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/Block;playerWillDestroy(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/entity/player/Player;)Lnet/minecraft/world/level/block/state/BlockState;"), cancellable = true)
    private void silkard$blockBreakEvent(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // The state is read before the event fires, so the experience reflects the block as it
        // stood.
        BlockState state = this.level.getBlockState(pos);
        BlockBreakEvent event = new BlockBreakEvent(CraftBlock.at(this.level, pos), this.player.getBukkitEntity());
        // Experience is offered only when the player's drops are allowed and the tool is correct;
        // otherwise the event keeps its default of 0.
        if (!this.player.preventsBlockDrops() && this.player.hasCorrectToolForDrops(state)) {
            event.setExpToDrop(state.getBlock().getExpDrop(state, this.level, pos, this.player.getMainHandItem(), true));
        }
        this.level.getCraftServer().getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            // Returning false through the callback ends destroyBlock before playerWillDestroy, so
            // the block is left untouched.
            cir.setReturnValue(false);
            return;
        }
        // A plugin may have changed the amount, so the event's value is kept, not the one computed
        // above.
        this.silkard$expToDrop = event.getExpToDrop();
    }

    // Once the block is broken it drops the event's experience, as vanilla pops a block's experience.
    @Inject(method = "destroyBlock", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/Block;destroy(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;)V", shift = At.Shift.AFTER))
    private void silkard$dropExperience(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // Nothing drops for a zero or negative amount or when BLOCK_DROPS is off; the orb appears
        // at the block's centre, so pos (10, 64, -3) gives (10.5, 64.5, -2.5).
        if (this.silkard$expToDrop > 0 && this.level.getGameRules().get(GameRules.BLOCK_DROPS)) {
            ExperienceOrb.award(this.level, Vec3.atCenterOf(pos), this.silkard$expToDrop);
        }
    }
}
