/*
 * Adds a context-carrying onPlace to blocks and changes how blocks react to server explosions
 * whose yield is below 1. The six-argument onPlace drops the UseOnContext and calls the vanilla
 * five-argument onPlace. Two redirects in onExplosionHit read the explosion's yield through
 * ContextExplosion.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block.state;

import com.dorteza.silkard.injected.world.level.ContextExplosion;
import com.dorteza.silkard.injected.world.level.block.state.ContextBlockBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerExplosion;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(BlockBehaviour.class)
public abstract class MixinBlockBehaviour implements ContextBlockBehaviour {

    @Shadow protected abstract void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston);

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston, UseOnContext context) {
        onPlace(state, level, pos, oldState, movedByPiston);
    }

    @Redirect(method = "onExplosionHit", at = @At(value = "INVOKE", ordinal = 1, target = "Lnet/minecraft/world/level/Explosion;getBlockInteraction()Lnet/minecraft/world/level/Explosion$BlockInteraction;"))
    private static Explosion.BlockInteraction silkard$blockInteraction(Explosion explosion) {
        // For a ServerExplosion with yield under 1, the second getBlockInteraction call in
        // onExplosionHit reports DESTROY_WITH_DECAY. Other explosions, and yields of 1 or more,
        // get the explosion's own value.
        if (explosion instanceof ServerExplosion serverExplosion) {
            if (((ContextExplosion)serverExplosion).silkard$getYield() < 1) {
                return Explosion.BlockInteraction.DESTROY_WITH_DECAY;
            }
        }
        return explosion.getBlockInteraction();
    }

    @Redirect(method = "onExplosionHit", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Explosion;radius()F"))
    private static float silkard$radius(Explosion explosion) {
        if (explosion instanceof ServerExplosion serverExplosion) {
            float explosionYield = ((ContextExplosion)serverExplosion).silkard$getYield();
            // Every radius() call in onExplosionHit gets 1/yield when the yield is below 1, e.g. a
            // yield of 0.25 gives 4; otherwise the real radius is used.
            if (explosionYield < 1F) {
                return 1F/explosionYield;
            }
        }
        return explosion.radius();
    }
}
