/*
 * Adds plugin events to the sculk sensor. Stepping on it raises an interact event that can cancel
 * the step. Activation and deactivation each raise a redstone-change event whose new current
 * decides the result: a current of 0 or less cancels activation, and a positive current keeps a
 * sensor powered instead of deactivating it. The experience drop moves from spawnAfterBreak to
 * getExpDrop with a fixed value of 5.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalIntRef;
import com.dorteza.silkard.injected.world.level.block.ContextBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SculkSensorBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityInteractEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SculkSensorBlock.class)
public class MixinSculkSensorBlock implements ContextBlock {

    /**
     * Fires just before stepOn looks up the block entity, so a cancel skips the rest of stepOn.
     */
    @Inject(method = "stepOn", cancellable = true, at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;getBlockEntity(Lnet/minecraft/core/BlockPos;)Lnet/minecraft/world/level/block/entity/BlockEntity;"))
    private void silkard$stepOnInteract(Level level, BlockPos pos, BlockState blockstate, Entity entity, CallbackInfo ci) {
        boolean cancelled;
        // Players raise a PHYSICAL PlayerInteractEvent; other entities raise an
        // EntityInteractEvent on the block.
        if (entity instanceof Player player) {
            cancelled = CraftEventFactory.callPlayerInteractEvent(player, Action.PHYSICAL, pos, null, null, null).isCancelled();
        } else {
            EntityInteractEvent event = new EntityInteractEvent(entity.getBukkitEntity(), CraftBlock.at(level, pos));
            level.getCraftServer().getPluginManager().callEvent(event);
            cancelled = event.isCancelled();
        }

        if (cancelled) {
            ci.cancel();
        }
    }

    /**
     * Offers plugins the change from the current POWER to 0. If they keep a positive current, the
     * sensor stays at that power and vanilla deactivate is skipped.
     */
    @Inject(method = "deactivate", cancellable = true, at = @At("HEAD"))
    private static void silkard$deactivateRedstone(Level level, BlockPos blockPos, BlockState blockState, CallbackInfo ci) {
        int power = CraftEventFactory.callRedstoneChange(level, blockPos, blockState.getValue(SculkSensorBlock.POWER), 0).getNewCurrent();
        if (power > 0) {
            level.setBlockAndUpdate(blockPos, blockState.setValue(SculkSensorBlock.POWER, power));
            ci.cancel();
        }
    }

    /**
     * Offers the change from the current POWER to calculatedPower. Example: calculatedPower 8
     * answered with 3 lets activate run with 3, while an answer of 0 or less cancels activation.
     */
    @Inject(method = "activate", cancellable = true, at = @At("HEAD"))
    private void silkard$activateRedstone(Entity entity, Level level, BlockPos blockPos, BlockState blockState, int calculatedPower, int frequency, CallbackInfo ci, @Local(argsOnly = true, ordinal = 0) LocalIntRef ref) {
        int power = CraftEventFactory.callRedstoneChange(level, blockPos, blockState.getValue(SculkSensorBlock.POWER), calculatedPower).getNewCurrent();
        if (power <= 0) {
            ci.cancel();
        } else {
            // Overwrites the first int argument, calculatedPower, for the rest of activate.
            ref.set(power);
        }
    }

    /**
     * @reason Silkard getExpDrop
     */
    @Overwrite
    protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) {
    }

    /**
     * Returns 0 when dropExperience is false; otherwise returns the helper's result for a constant
     * amount of 5.
     */
    @Override
    public int getExpDrop(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        return dropExperience ? silkard$tryDropExperience(level, pos, tool, ConstantInt.of(5)) : 0;
    }
}
