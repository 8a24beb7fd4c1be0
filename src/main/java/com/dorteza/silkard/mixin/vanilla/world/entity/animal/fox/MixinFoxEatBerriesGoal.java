/*
 * Fires a block-change event before a fox picks sweet berries, and stops the pick when the event
 * call returns false.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.animal.fox;

import com.dorteza.silkard.injected.world.entity.ai.goal.ContextMoveToBlockGoal;

import net.minecraft.world.entity.animal.fox.Fox;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.world.entity.animal.fox.Fox$FoxEatBerriesGoal")
public class MixinFoxEatBerriesGoal {

    @Inject(method = "pickSweetBerries", at = @At("HEAD"), cancellable = true)
    private void silkard$changeBlock(BlockState blockState, CallbackInfo ci) {
        ContextMoveToBlockGoal instance = (ContextMoveToBlockGoal) this;
        // The proposed new state is the current bush state with AGE set to 1, which is the state
        // the event reports as the result of picking.
        if (CraftEventFactory.callEntityChangeBlockEvent((Fox) instance.silkard$mob(), instance.silkard$blockPos(), blockState.setValue(SweetBerryBushBlock.AGE, Integer.valueOf(1)))) {
            return;
        }
        // Reached only when the event call returns false; cancelling leaves the bush and its
        // berries untouched.
        ci.cancel();
    }
}
