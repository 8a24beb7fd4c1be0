/*
 * Fires a BlockRedstoneEvent on a lightning rod strike, just before onLightningStrike calls
 * setBlockAndUpdate. A new current of zero or less cancels the rest of the method.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LightningRodBlock;
import net.minecraft.world.level.block.RodBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LightningRodBlock.class)
public abstract class MixinLightningRodBlock extends RodBlock {

    /**
     * Needed only so the class compiles as a RodBlock subclass; the mixin's members are merged
     * into LightningRodBlock.
     */
    protected MixinLightningRodBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Inject(method = "onLightningStrike", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;setBlockAndUpdate(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;)Z"), cancellable = true)
    private void silkard$redstoneChange(BlockState state, Level level, BlockPos pos, CallbackInfo ci) {
        boolean powered = state.getValue(LightningRodBlock.POWERED);
        // A powered rod reports 15 to 0 and an unpowered one reports 0 to 15. The event is built
        // here and fired through the plugin manager.
        BlockRedstoneEvent event = new BlockRedstoneEvent(CraftBlock.at(level, pos), powered ? 15 : 0, powered ? 0 : 15);
        level.getCraftServer().getPluginManager().callEvent(event);
        // Cancelling at this point skips setBlockAndUpdate and everything after it in
        // onLightningStrike.
        if (event.getNewCurrent() <= 0) {
            ci.cancel();
        }
    }
}
