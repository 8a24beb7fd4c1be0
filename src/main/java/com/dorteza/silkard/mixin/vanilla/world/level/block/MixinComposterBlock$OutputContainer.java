/*
 * Replaces setChanged on the composter's container. If the container is now empty, the composter
 * at pos is reset to level 0, a BLOCK_CHANGE game event is emitted and changed is set. Otherwise
 * the stored state is written back and changed is cleared. The vanilla body never runs.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.world.level.block.ComposterBlock$OutputContainer")
public abstract class MixinComposterBlock$OutputContainer {

    @Shadow
    @Final
    private BlockState state;

    @Shadow
    @Final
    private LevelAccessor level;

    @Shadow
    @Final
    private BlockPos pos;

    /**
     * Set only in the empty branch and cleared in the other, so it shows whether the latest
     * setChanged reset the composter.
     */
    @Shadow
    private boolean changed;

    @Inject(method = "setChanged", at = @At("HEAD"), cancellable = true)
    private void silkard$setChanged(CallbackInfo ci) {
        Container container = (Container) (Object) this;
        if (container.isEmpty()) {
            // Derived from the state captured in the container, not from the block currently in
            // the world.
            BlockState newState = this.state.setValue(ComposterBlock.LEVEL, 0);
            this.level.setBlockAndUpdate(this.pos, newState);
            this.level.gameEvent(GameEvent.BLOCK_CHANGE, this.pos, GameEvent.Context.of(null, newState));
            this.changed = true;
        } else {
            // Writing the captured state back with UPDATE_ALL means that taking only part of the
            // contents leaves the composter as it was captured.
            this.level.setBlock(this.pos, this.state, Block.UPDATE_ALL);
            this.changed = false;
        }
        ci.cancel();
    }
}
