/*
 * Lets Bukkit listeners veto or change a pressure plate's switch between on and off. A head
 * injection on checkPressed stores the incoming old signal in an instance field. The redirect of
 * the getSignalStrength call inside that same method reads the field back and compares the old and
 * new signals. The two hooks depend on running in that order within one checkPressed call.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BasePressurePlateBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BasePressurePlateBlock.class)
public abstract class MixinBasePressurePlateBlock {

    /**
     * Holds the old signal of the checkPressed call in progress. It is written at the method head
     * and read by the redirect, so its value only has meaning inside that one call.
     */
    @Unique
    private int silkard$oldSignal;

    @Shadow
    protected abstract int getSignalStrength(Level level, BlockPos pos);

    @Inject(method = "checkPressed", at = @At("HEAD"))
    private void silkard$captureOldSignal(Entity entity, Level level, BlockPos pos, BlockState state, final int oldSignal, CallbackInfo ci) {
        this.silkard$oldSignal = oldSignal;
    }

    @Redirect(method = "checkPressed", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/BasePressurePlateBlock;getSignalStrength(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;)I"))
    private int silkard$redstoneChange(BasePressurePlateBlock block, Level level, BlockPos pos) {
        // The real strength is computed first, so when no event fires the vanilla value is
        // returned untouched.
        int signal = getSignalStrength(level, pos);
        final int oldSignal = this.silkard$oldSignal;
        // Example: old 0 and new 6 give false and true, so the event fires; old 4 and new 9 are
        // both active, so no event fires and 9 is returned.
        boolean active = oldSignal > 0;
        boolean newActive = signal > 0;
        // Only fire the redstone event when the plate switches between on and off
        if (active != newActive) {
            BlockRedstoneEvent event = CraftEventFactory.callRedstoneChange(level, pos, oldSignal, signal);
            // The current set by listeners replaces the computed one, so a listener that sets 0
            // keeps the plate off.
            signal = event.getNewCurrent();
        }
        return signal;
    }
}
