/*
 * Replaces the TNT minecart explosion so that plugins get an ExplosionPrimeEvent before anything
 * blows up. explode acts only on a server level. When the TNT_EXPLODES rule is on, it computes a
 * radius, fires the event, and then either explodes using the event's radius and fire flag and
 * discards the cart, or sets fuse to -1 if the event was cancelled. When the rule is off, a primed
 * cart is discarded without an explosion.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.vehicle.minecart;

import com.dorteza.silkard.injected.world.entity.vehicle.minecart.ContextMinecartTNT;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.vehicle.minecart.MinecartTNT;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

import org.bukkit.event.entity.EntityRemoveEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(MinecartTNT.class)
public class MixinMinecartTNT implements ContextMinecartTNT {

    /**
     * Plain field with a default of false; it is read and written through the two
     * silkard$isIncendiary accessors, and explode passes it to the prime event as its fire flag.
     */
    public boolean isIncendiary = false;

    @Shadow public int fuse;

    @Shadow public float explosionPowerBase;

    @Shadow public float explosionSpeedFactor;

    @Override
    public boolean silkard$isIncendiary() {
        return this.isIncendiary;
    }

    @Override
    public void silkard$isIncendiary(boolean isIncendiary) {
        this.isIncendiary = isIncendiary;
    }

    @Shadow
    public boolean isPrimed() {
        // The body is a placeholder; calls bind to the target class's isPrimed.
        throw new AssertionError();
    }

    @Overwrite
    public void explode(DamageSource damageSource, double speedSqr) {
        MinecartTNT self = (MinecartTNT)(Object)this;
        if (self.level() instanceof ServerLevel serverLevel) {
            if (serverLevel.getGameRules().get(GameRules.TNT_EXPLODES)) {
                // Caps the speed at 5, so a speedSqr of 100 (speed 10) counts as 5.
                double speed = Math.min(Math.sqrt(speedSqr), 5.0);
                // The radius is base + speedFactor × random × 1.5 × speed; for example, base 4,
                // factor 1, a random value of 0.5 and speed 2 give 4 + 1.5 = 5.5.
                ExplosionPrimeEvent event = new ExplosionPrimeEvent(self.getBukkitEntity(), (float) ((this.explosionPowerBase + (double)this.explosionSpeedFactor * self.getRandom().nextDouble() * 1.5 * speed)), this.isIncendiary);
                serverLevel.getCraftServer().getPluginManager().callEvent(event);
                if (event.isCancelled()) {
                    // A cancelled prime leaves the cart in the world with its fuse set to -1.
                    this.fuse = -1;
                } else {
                    // Radius and fire both come from the event, so listeners can change them; the
                    // damage calculator is passed as null.
                    serverLevel.explode(self, damageSource, (ExplosionDamageCalculator) null, self.getX(), self.getY(), self.getZ(), event.getRadius(), event.getFire(), Level.ExplosionInteraction.TNT);
                    self.discard(EntityRemoveEvent.Cause.EXPLODE);
                }
            } else if (this.isPrimed()) {
                // With TNT explosions disabled, a primed cart is removed without exploding; an
                // unprimed one is left alone.
                self.discard(EntityRemoveEvent.Cause.EXPLODE);
            }
        }
    }
}
