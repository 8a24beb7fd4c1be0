/*
 * Extends horses with a configurable maximum temper, Bukkit ownership of their inventory,
 * reason-tagged healing, and a cancellable jump event. The maxDomestication field replaces
 * vanilla's fixed getMaxTemper result, and it is persisted through the entity save data. The
 * inventory container is tagged with the Bukkit horse as owner as soon as it is constructed. Both
 * heal calls are redirected so regain-health listeners see EATING or REGEN. Jump handling fires an
 * event first and can stop the jump.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.animal.equine;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.dorteza.silkard.injected.world.ContextContainer;
import com.dorteza.silkard.injected.world.entity.ContextLivingEntity;
import com.dorteza.silkard.injected.world.entity.animal.equine.ContextAbstractHorse;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractHorse.class)
public class MixinAbstractHorse implements ContextAbstractHorse {

    /**
     * Starts at 100 and is read by getMaxTemper, so changing it directly changes how much temper
     * is needed to tame the horse.
     */
    @Unique
    public int maxDomestication = 100;

    @Override
    public int silkard$maxDomestication() {
        return maxDomestication;
    }

    @Override
    public void silkard$maxDomestication(int maxDomestication) {
        this.maxDomestication = maxDomestication;
    }

    @Overwrite
    public int getMaxTemper() {
        // Returns the per-horse field instead of a constant, so plugins and saved data can raise
        // or lower the taming threshold.
        return maxDomestication;
    }

    /**
     * Wraps the newly constructed SimpleContainer and attaches the Bukkit horse as its owner
     * before createInventory uses it.
     */
    @ModifyExpressionValue(method = "createInventory", at = @At(value = "NEW", target = "Lnet/minecraft/world/SimpleContainer;"))
    private SimpleContainer silkard$inventoryOwner(SimpleContainer original) {
        ((ContextContainer)original).setOwner((org.bukkit.entity.AbstractHorse) ((AbstractHorse) (Object) this).getBukkitEntity());
        return original;
    }

    /**
     * The heal call inside handleEating is rerouted so the regained health carries the EATING
     * reason.
     */
    @Redirect(method = "handleEating", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/animal/equine/AbstractHorse;heal(F)V"))
    private void silkard$eatingHeal(AbstractHorse instance, float amount) {
        ((ContextLivingEntity)instance).heal(amount, EntityRegainHealthEvent.RegainReason.EATING);
    }

    /**
     * Passive regeneration during aiStep heals with the REGEN reason, keeping it distinct from
     * eating.
     */
    @Redirect(method = "aiStep", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/animal/equine/AbstractHorse;heal(F)V"))
    private void silkard$regenHeal(AbstractHorse instance, float amount) {
        ((ContextLivingEntity)instance).heal(amount, EntityRegainHealthEvent.RegainReason.REGEN);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("RETURN"))
    private void silkard$saveMaxDomestication(ValueOutput output, CallbackInfo ci) {
        // Written at the end of saving, after the vanilla fields, under its own key.
        output.putInt("Bukkit.MaxDomestication", maxDomestication);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("RETURN"))
    private void silkard$readMaxDomestication(ValueInput valueInput, CallbackInfo ci) {
        // Uses the current field value as the fallback, so saves without the key keep the default
        // of 100.
        this.maxDomestication = valueInput.getIntOr("Bukkit.MaxDomestication", maxDomestication);
    }

    @Inject(method = "handleStartJump", at = @At("HEAD"), cancellable = true)
    private void silkard$horseJump(int jumpScale, CallbackInfo ci) {
        // Recomputes vanilla's jump power: a scale of 90 or more gives 1.0, and lower scales go
        // linearly from 0.4. For example, a scale of 45 gives 0.4 + 0.4 × 45 / 90 = 0.6.
        float power = jumpScale >= 90 ? 1.0F : 0.4F + 0.4F * (float) jumpScale / 90.0F;
        // A false result from the jump event cancels handleStartJump, so the jump never starts.
        if (!CraftEventFactory.callHorseJumpEvent((AbstractHorse) (Object) this, power)) {
            ci.cancel();
        }
    }
}
