/*
 * Adds Bukkit state to hurting projectiles: an explosion yield that defaults to 1 and an
 * incendiary flag that defaults to true, both read and written through the context interface. It
 * provides a direction setter that keeps the current speed. It routes the hit call in tick through
 * preHitTargetOrDeflectSelf so the hit event fires first, and it marks the discard in tick with
 * the DESPAWN cause.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.projectile.hurtingprojectile;

import com.dorteza.silkard.injected.world.entity.projectile.hurtingprojectile.ContextAbstractHurtingProjectile;

import net.minecraft.world.entity.projectile.ProjectileDeflection;
import net.minecraft.world.entity.projectile.hurtingprojectile.AbstractHurtingProjectile;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.bukkit.event.entity.EntityRemoveEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(AbstractHurtingProjectile.class)
public class MixinAbstractHurtingProjectile implements ContextAbstractHurtingProjectile {
    /**
     * Only the direction changes. With motion (3, 4, 0), whose speed is 5, and a direction of (0,
     * 0, 2), the new motion is (0, 0, 5). A zero direction has no unit vector, so the motion is
     * cleared instead.
     */
    public void setDirection(double x, double y, double z) {
        Vec3 vec3d = new Vec3(x, y, z);

        if (vec3d.lengthSqr() == 0.0D) {
            ((AbstractHurtingProjectile) (Object) this).setDeltaMovement(0, 0, 0); // Set to zero instead of current motion
        } else {
            double speed = ((AbstractHurtingProjectile) (Object) this).getDeltaMovement().length(); // Keep the current speed

            ((AbstractHurtingProjectile) (Object) this).setDeltaMovement(vec3d.normalize().scale(speed));
        }
    }

   public float bukkitYield = 1;
   public boolean isIncendiary = true;

   @Override
   public float silkard$bukkitYield() {
      return bukkitYield;
   }

   @Override
   public boolean silkard$isIncendiary() {
      return isIncendiary;
   }

   @Override
   public void silkard$bukkitYield(final float bukkitYield) {
      this.bukkitYield = bukkitYield;
   }

   @Override
   public void silkard$isIncendiary(final boolean isIncendiary) {
      this.isIncendiary = isIncendiary;
   }

    @Redirect(
        method = "tick",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/projectile/hurtingprojectile/AbstractHurtingProjectile;hitTargetOrDeflectSelf(Lnet/minecraft/world/phys/HitResult;)Lnet/minecraft/world/entity/projectile/ProjectileDeflection;")
    )
    private ProjectileDeflection silkard$preHitTargetOrDeflectSelf(AbstractHurtingProjectile instance, HitResult result) {
        // The pre-hit call decides whether the hit event cancels the hit before the usual hit or
        // deflection runs.
        return instance.preHitTargetOrDeflectSelf(result);
    }

    @Redirect(
        method = "tick",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/projectile/hurtingprojectile/AbstractHurtingProjectile;discard()V")
    )
    private void silkard$discard(AbstractHurtingProjectile instance) {
        instance.discard(EntityRemoveEvent.Cause.DESPAWN);
    }
}
