/*
 * Routes multiface spread placement through CraftBukkit's block spread handling. The setBlock call
 * in placeBlock is redirected to handleBlockSpreadEvent, and the source position is taken from
 * ContextMultifaceSpreader.SOURCE, which MixinMultifaceSpreader fills earlier. The source is
 * cleared when placeBlock returns.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.dorteza.silkard.injected.world.level.block.ContextMultifaceSpreader;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.MultifaceSpreader;
import net.minecraft.world.level.block.state.BlockState;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.world.level.block.MultifaceSpreader$SpreadConfig")
public interface MixinMultifaceSpreader$SpreadConfig {

    @Redirect(method = "placeBlock", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/LevelAccessor;setBlock(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;I)Z"))
    private static boolean silkard$spread(LevelAccessor level, BlockPos pos, BlockState state, int flags) {
        // When no source was recorded, the target position is used as its own source.
        BlockPos source = ContextMultifaceSpreader.SOURCE.get();
        // The handler's boolean replaces setBlock's result, so placeBlock reports what the handler
        // decided.
        return CraftEventFactory.handleBlockSpreadEvent(level, source != null ? source : pos, pos, state, flags);
    }

    @Inject(method = "placeBlock", at = @At("RETURN"))
    private static void silkard$clearSource(
            LevelAccessor level, MultifaceSpreader.SpreadPos spreadPos,
            BlockState state, boolean updateNeighbours, CallbackInfoReturnable<Boolean> cir) {
        // Clearing at each return keeps one placement's source from being read by a later
        // placement.
        ContextMultifaceSpreader.SOURCE.remove();
    }
}
