/*
 * Lets a plugin event adjust the power that the default redstone wire evaluator computes for a
 * wire. A head hook on updatePowerStrength stores the incoming block state in a per-instance
 * field. A redirect on that method's call to calculateTargetStrength then reads the old power from
 * the stored state, so the head hook must run before the redirect in the same call.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.redstone;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RedstoneWireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.redstone.DefaultRedstoneWireEvaluator;
import net.minecraft.world.level.redstone.Orientation;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DefaultRedstoneWireEvaluator.class)
public abstract class MixinDefaultRedstoneWireEvaluator {

    @Unique private BlockState silkard$state;

    @Shadow
    private int calculateTargetStrength(Level level, BlockPos pos)
    {
        throw new AssertionError();
    }

    @Inject(method = "updatePowerStrength", at = @At("HEAD"))
    private void silkard$captureState(Level level, BlockPos pos, BlockState state, Orientation orientation, boolean skipShapeUpdates, CallbackInfo ci)
    {
        silkard$state = state;
    }

    @Redirect(method = "updatePowerStrength", at = @At(value = "INVOKE", target =
            "Lnet/minecraft/world/level/redstone/DefaultRedstoneWireEvaluator;calculateTargetStrength(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;)I"))
    private int silkard$redstoneChange(DefaultRedstoneWireEvaluator self, Level level, BlockPos pos)
    {
        int strength = calculateTargetStrength(level, pos);

        int oldPower = silkard$state.getValue(RedstoneWireBlock.POWER);
        // An event fires only on a real change: old 5 and computed 5 return 5 untouched, while old
        // 0 and computed 15 return whatever current the event ends with.
        if (oldPower != strength) {
            strength = CraftEventFactory.callRedstoneChange(level, pos, oldPower, strength).getNewCurrent();
        }

        return strength;
    }

}
