/*
 * Adapts parrot taming, feeding and damage to Bukkit events and changes two vanilla behaviours. In
 * mobInteract, a random roll of zero is what leads to taming, so that roll is intercepted to fire
 * EntityTameEvent and to turn a cancelled tame into a miss. The poison effect from feeding goes
 * through the context-aware addEffect with the FOOD cause. isPushable and hurtServer are
 * overwritten, the latter so that a hit that lands makes a sitting parrot stand.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.animal.parrot;

import com.dorteza.silkard.injected.world.entity.ContextLivingEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.parrot.Parrot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.EntityPotionEffectEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Parrot.class)
public abstract class MixinParrot extends TamableAnimal {

    /**
     * Exists only to satisfy the superclass constructor; the mixin itself is never constructed.
     */
    public MixinParrot(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    // handle EntityTameEvent
    @Redirect(
            method = "mobInteract",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/util/RandomSource;nextInt(I)I"
            )
    )
    private int silkard$tameRoll(RandomSource random, int bound, Player player, InteractionHand hand) {
        int roll = random.nextInt(bound);
        // The event fires only on the taming roll. On cancellation, returning 1 makes vanilla see
        // a failed roll, and any nonzero roll passes through unchanged.
        if (roll == 0) {
            EntityTameEvent event = CraftEventFactory.callEntityTameEvent(this, player);
            if (event.isCancelled()) {
                return 1; // Any value other than 0
            }
        }
        return roll;
    }

    // handle EntityPotionEffectEvent
    @Redirect(
            method = "mobInteract",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/animal/parrot/Parrot;addEffect(Lnet/minecraft/world/effect/MobEffectInstance;)Z"
            )
    )
    private boolean silkard$poison(Parrot parrot, MobEffectInstance effect) {
        // The injected overload raises EntityPotionEffectEvent with the FOOD cause, and its
        // boolean result replaces vanilla's.
        return ((ContextLivingEntity) parrot)
                .addEffect(effect, EntityPotionEffectEvent.Cause.FOOD);
    }

    /**
     * Replaces the vanilla body, so a parrot is pushed as any living entity is, under its
     * collidable setting.
     */
    @Override
    @Overwrite
    public boolean isPushable() {
        // Delegating to the superclass skips any parrot-specific condition vanilla applied.
        return super.isPushable();
    }

    // force stand up if attacked
    @Override
    @Overwrite
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        // Invulnerable sources are rejected before the superclass call, so the parrot keeps
        // sitting.
        if (this.isInvulnerableTo(level, source)) {
            return false;
        } else {
            boolean result = super.hurtServer(level, source, damage);
            // Only damage that the superclass reports as applied stands the parrot up; a rejected
            // hit leaves its sitting order intact.
            if (result) {
                this.setOrderedToSit(false);
            }
            return result;
        }
    }
}
