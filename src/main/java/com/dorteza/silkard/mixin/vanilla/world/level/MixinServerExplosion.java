/*
 * Gives a server explosion the yield of its blown-up blocks, worked out from its radius and its
 * block interaction.
 */
package com.dorteza.silkard.mixin.vanilla.world.level;

import com.dorteza.silkard.injected.world.level.ContextExplosion;

import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ServerExplosion;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ServerExplosion.class)
public abstract class MixinServerExplosion implements ContextExplosion {

    /**
     * Read straight from the vanilla explosion. Under decay, a radius of 2 gives a yield of 0.5,
     * and a radius of 0 gives float infinity.
     */
    @Shadow @Final private float radius;
    @Shadow @Final private Explosion.BlockInteraction blockInteraction;

    /**
     * The share of blown-up blocks that drop, as vanilla drops them: 1/radius for a decaying
     * explosion (a radius 4 creeper gives 0.25), every block otherwise.
     */
    @Override
    public float silkard$getYield() {
        return this.blockInteraction == Explosion.BlockInteraction.DESTROY_WITH_DECAY ? 1.0F / this.radius : 1.0F;
    }
}
