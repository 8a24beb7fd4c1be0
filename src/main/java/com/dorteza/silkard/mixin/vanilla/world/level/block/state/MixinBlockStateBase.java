/*
 * Routes block-state placement through ContextBlockBehaviour and gates neighbor updates behind a
 * Bukkit physics event. Both onPlace overloads forward this state to its block's six-argument
 * onPlace: the vanilla signature passes a null UseOnContext, and the added overload passes the
 * caller's context. handleNeighborChanged is skipped outright while the level reports it is
 * populating. Otherwise it fires BlockPhysicsEvent on server levels.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block.state;

import com.dorteza.silkard.injected.world.level.ContextLevel;
import com.dorteza.silkard.injected.world.level.block.state.ContextBlockBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.redstone.Orientation;

import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.craftbukkit.block.data.CraftBlockData;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockBehaviour.BlockStateBase.class)
public abstract class MixinBlockStateBase {

    @Shadow public abstract Block getBlock();

    @Shadow protected abstract BlockState asState();

    /**
     * Replaces the vanilla body entirely, so every caller of the four-argument onPlace now goes
     * through ContextBlockBehaviour with no context.
     */
    @Overwrite
    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        ((ContextBlockBehaviour)this.getBlock()).onPlace(asState(), level, pos, oldState, movedByPiston, null);
    }

    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston, @Nullable UseOnContext context) {
        ((ContextBlockBehaviour)this.getBlock()).onPlace(asState(), level, pos, oldState, movedByPiston, context);
    }

    @Inject(method = "handleNeighborChanged", at = @At("HEAD"), cancellable = true)
    private void silkard$blockPhysics(Level level, BlockPos pos, Block changedBlock, Orientation orientation, boolean movedByPiston, CallbackInfo ci) {
        // Populating levels skip neighbor handling without firing any event.
        if (((ContextLevel)level).silkard$populating()) {
            ci.cancel();
            return;
        }
        if (level instanceof ServerLevel serverLevel) {
            CraftWorld cworld = serverLevel.getWorld();
            // No event is fired when the server level has no CraftWorld, and vanilla handling then
            // proceeds.
            if (cworld != null) {
                // The cast passes through Object because the compiler sees this mixin class, not
                // the BlockState it is applied to.
                BlockState state = (BlockState) (Object) this;
                BlockPhysicsEvent event = new BlockPhysicsEvent(CraftBlock.at(level, pos), CraftBlockData.fromData(state));
                serverLevel.getCraftServer().getPluginManager().callEvent(event);
                // The event is built from the block at pos and this state's data; a plugin that
                // cancels it stops handleNeighborChanged before its vanilla body runs.
                if (event.isCancelled()) {
                    ci.cancel();
                }
            }
        }
    }
}
