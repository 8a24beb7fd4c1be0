/*
 * Fires a Bukkit ProjectileHitEvent before a projectile's hit is processed and remembers whether
 * it was cancelled. preHitTargetOrDeflectSelf sets the flag and then runs the normal hit for block
 * hits and for hits that were not cancelled. onHitBlock reads the flag at its start, so it must be
 * called after the pre-hit for the same hit to see a current value.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.projectile;

import com.dorteza.silkard.injected.world.entity.projectile.ContextProjectile;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileDeflection;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Projectile.class)
public abstract class MixinProjectile implements ContextProjectile {
    @Shadow
    protected abstract ProjectileDeflection hitTargetOrDeflectSelf(HitResult result);

    /**
     * Holds the result of the most recent hit event; every pre-hit call overwrites it.
     */
    @Unique
    private boolean silkard$hitCancelled;

    @Override
    public boolean hitCancelled() {
        return this.silkard$hitCancelled;
    }

    @Override
    public void silkard$setHitCancelled(boolean hitCancelled) {
        this.silkard$hitCancelled = hitCancelled;
    }

    @Override
    public ProjectileDeflection preHitTargetOrDeflectSelf(HitResult hitResult) {
        ProjectileHitEvent event = CraftEventFactory.callProjectileHitEvent(
            (Projectile) (Object) this, hitResult
        );
        // A null event counts as not cancelled.
        this.silkard$hitCancelled = event != null && event.isCancelled();
        // A cancelled non-block hit returns NONE without hitting or deflecting. A cancelled block
        // hit still reaches hitTargetOrDeflectSelf and is stopped at onHitBlock.
        if (hitResult.getType() != HitResult.Type.BLOCK) {
            if (this.silkard$hitCancelled) {
                return ProjectileDeflection.NONE;
            }
        }
        return this.hitTargetOrDeflectSelf(hitResult);
    }

    // Skip block hit handling when the hit event was cancelled
    @Inject(
        method = "onHitBlock",
        at = @At(value = "HEAD"),
        cancellable = true
    )
    private void silkard$onHitBlock(BlockHitResult result, CallbackInfo ci) {
        if (this.silkard$hitCancelled) {
            ci.cancel();
        }
    }
}
