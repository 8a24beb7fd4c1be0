/*
 * Lets a plugin event adjust the power that the experimental redstone wire evaluator writes into
 * the world. A head hook on updatePowerStrength stores the level. A ModifyArgs hook on that
 * method's Level.setBlock call compares the power in the outgoing state with the power stored at
 * the target position, and fires the change event between them.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.redstone;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RedstoneWireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.redstone.ExperimentalRedstoneWireEvaluator;
import net.minecraft.world.level.redstone.Orientation;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(ExperimentalRedstoneWireEvaluator.class)
public abstract class MixinExperimentalRedstoneWireEvaluator {

    @Unique private Level silkard$level;

    @Inject(method = "updatePowerStrength", at = @At("HEAD"))
    private void silkard$captureLevel(Level level, BlockPos pos, BlockState state, Orientation orientation, boolean skipShapeUpdates, CallbackInfo ci)
    {
        silkard$level = level;
    }

    @ModifyArgs(method = "updatePowerStrength",
                at = @At(value = "INVOKE",
                         target = "Lnet/minecraft/world/level/Level;setBlock(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;I)Z"))
    private void silkard$redstoneChange(Args args)
    {
        BlockPos pos = args.get(0);
        BlockState state = args.get(1);

        int newPower = state.getValue(RedstoneWireBlock.POWER);
        // Old power is read from the world before setBlock runs, so it is the value still in place
        // at that position.
        int oldPower = silkard$level.getBlockState(pos).getValue(RedstoneWireBlock.POWER);
        if (oldPower != newPower) {
            int current = CraftEventFactory.callRedstoneChange(silkard$level, pos, oldPower, newPower).getNewCurrent();
            // Only a changed result rewrites argument 1, the state, while position and flags pass
            // through. Example: the world holds 3, the new state carries 7, a listener sets 0, and
            // setBlock writes the state with POWER 0.
            if (current != newPower) {
                args.set(1, state.setValue(RedstoneWireBlock.POWER, current));
            }
        }
    }

}
