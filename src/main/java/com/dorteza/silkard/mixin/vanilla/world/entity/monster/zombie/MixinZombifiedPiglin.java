/*
 * Routes zombified piglin targeting and persistent anger through Bukkit. Alerting nearby piglins
 * uses the ContextMob setTarget overload with a reason and event firing. That overload starts the
 * anger sound and alert timers when a first target appears, then delegates.
 * startPersistentAngerTimer lets a PigZombieAngerEvent cancel the anger or replace its duration.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.monster.zombie;

import com.dorteza.silkard.injected.world.entity.ContextEntity;
import com.dorteza.silkard.injected.world.entity.ContextMob;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.zombie.ZombifiedPiglin;

import org.bukkit.entity.Entity;
import org.bukkit.entity.PigZombie;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.PigZombieAngerEvent;
import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ZombifiedPiglin.class)
public abstract class MixinZombifiedPiglin implements ContextMob {

    @Shadow
    @Final
    private static UniformInt FIRST_ANGER_SOUND_DELAY;
    @Shadow
    @Final
    private static UniformInt ALERT_INTERVAL;
    @Shadow
    @Final
    private static UniformInt PERSISTENT_ANGER_TIME;
    @Shadow
    private int playFirstAngerSoundIn;
    @Shadow
    private int ticksUntilNextAlert;

    /**
     * Redirects the call inside the lambda that alertOthers applies to nearby piglins; the
     * trailing ZombifiedPiglin parameter comes from the lambda's arguments and is not used.
     */
    @Redirect(method = "lambda$alertOthers$3", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/monster/zombie/ZombifiedPiglin;setTarget(Lnet/minecraft/world/entity/LivingEntity;)V"))
    private void silkard$alertSetTarget(ZombifiedPiglin instance, LivingEntity livingEntity, ZombifiedPiglin aggressor) {
        ((ContextMob)instance).setTarget(livingEntity, EntityTargetEvent.TargetReason.TARGET_ATTACKED_NEARBY_ENTITY, true);
    }

    @Override
    public boolean setTarget(@Nullable LivingEntity livingEntity, EntityTargetEvent.TargetReason reason, boolean fireEvent) {
        ZombifiedPiglin self = (ZombifiedPiglin)(Object)this;
        // Timers are sampled only when going from no target to a target; replacing or clearing a
        // target leaves them unchanged.
        if (self.getTarget() == null && livingEntity != null) {
            this.playFirstAngerSoundIn = FIRST_ANGER_SOUND_DELAY.sample(self.getRandom());
            this.ticksUntilNextAlert = ALERT_INTERVAL.sample(self.getRandom());
        }
        // The target, reason and event flag are handed to silkard$superSetTarget, whose result is
        // returned.
        return silkard$superSetTarget(livingEntity, reason, fireEvent);
    }

    // Fires a PigZombieAngerEvent before starting the anger timer.
    @Overwrite
    public void startPersistentAngerTimer() {
        final ZombifiedPiglin self = (ZombifiedPiglin)(Object)this;
        // Stays null when there is no persistent anger target or it does not resolve in this
        // level, so the event can carry a null target.
        org.bukkit.entity.Entity target = null;
        EntityReference<LivingEntity> persistentAngerTarget = self.getPersistentAngerTarget();
        if (persistentAngerTarget != null) {
            LivingEntity targetHandle = persistentAngerTarget.getEntity(self.level(), LivingEntity.class);
            if (targetHandle != null) {
                target = ((ContextEntity)targetHandle).getBukkitEntity();
            }
        }

        // Sampled before the event so plugins see the proposed duration and can replace it through
        // getNewAnger.
        int anger = PERSISTENT_ANGER_TIME.sample(self.getRandom());
        PigZombieAngerEvent event = new PigZombieAngerEvent((PigZombie) ((ContextEntity)this).getBukkitEntity(), target, anger);
        self.level().getCraftServer().getPluginManager().callEvent(event);

        if (event.isCancelled()) {
            // Cancelling also clears the persistent anger target, and no end time is set.
            self.setPersistentAngerTarget(null);
            return;
        }

        // The end time is absolute game time: game time 1000 with a new anger of 400 ends at 1400.
        self.setPersistentAngerEndTime(self.level().getGameTime() + (long) event.getNewAnger());
    }
}
