/*
 * Lets a mob's target changes and its conversions into another type go through Bukkit events.
 * silkard$superSetTarget fires EntityTargetLivingEntityEvent and hands the listener's choice to
 * the vanilla setTarget. The Bukkit-aware convertTo stores its reasons in fields and sets a flag,
 * then runs the vanilla convertTo, whose addFreshEntity and discard calls are redirected here to
 * read those fields; a finally block clears the flags once the call returns. Vanilla conversions
 * started without these reasons see the flag unset and add the new mob as vanilla does.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity;

import com.dorteza.silkard.injected.world.entity.ContextMob;
import com.dorteza.silkard.injected.world.level.ContextLevelWriter;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.bukkit.craftbukkit.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.entity.EntityTransformEvent;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Targeting through EntityTargetLivingEntityEvent, and conversions that carry Bukkit transform and
 * spawn reasons.
 */
@Mixin(Mob.class)
public abstract class MixinMob implements ContextMob {

    /**
     * Set only while a Bukkit-aware convertTo runs the vanilla conversion.
     */
    @Unique private boolean silkard$converting;
    /**
     * Null means the new mob is not added to the level during the conversion.
     */
    @Unique private EntityTransformEvent.TransformReason silkard$transformReason;
    @Unique private CreatureSpawnEvent.SpawnReason silkard$spawnReason;
    /**
     * Set by the add redirect when a listener cancels; the discard redirect and the returning
     * convertTo both read it.
     */
    @Unique private boolean silkard$conversionCancelled;

    @Override
    public boolean setTarget(@Nullable LivingEntity target, EntityTargetEvent.TargetReason reason, boolean fireEvent) {
        return this.silkard$superSetTarget(target, reason, fireEvent);
    }

    /**
     * Returns false when the target is unchanged or the event is cancelled. A listener may swap or
     * clear the target before the vanilla setTarget takes it.
     */
    @Override
    public boolean silkard$superSetTarget(@Nullable LivingEntity target, EntityTargetEvent.TargetReason reason, boolean fireEvent) {
        Mob self = (Mob) (Object) this;
        // The test is by identity, so setting the current target again returns false and fires no
        // event.
        if (self.getTarget() == target) {
            return false;
        }
        if (fireEvent) {
            EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(self, target, reason);
            if (event.isCancelled()) {
                return false;
            }
            // The listener's Bukkit target is unwrapped to its vanilla entity; a listener that
            // cleared it makes the mob drop its target.
            target = event.getTarget() == null ? null : ((CraftLivingEntity) event.getTarget()).getHandle();
        }
        self.setTarget(target);
        // True even when the listener put back the target the mob already had, e.g. current A,
        // proposed B, listener picks A: setTarget(A) runs and true is returned.
        return true;
    }

    @Override
    public <T extends Mob> T convertTo(EntityType<T> type, ConversionParams params, ConversionParams.AfterConversion<T> afterConversion, EntityTransformEvent.TransformReason transformReason, CreatureSpawnEvent.SpawnReason spawnReason) {
        // This shorter form fills in EntitySpawnReason.CONVERSION as the vanilla spawn reason.
        return this.convertTo(type, params, EntitySpawnReason.CONVERSION, afterConversion, transformReason, spawnReason);
    }

    /**
     * Runs the vanilla conversion with the reasons held for the redirects below. A null transform
     * reason leaves the new mob out of the level, for a caller that fires its own event and adds it.
     */
    @Override
    public <T extends Mob> T convertTo(EntityType<T> type, ConversionParams params, EntitySpawnReason spawnReason, ConversionParams.AfterConversion<T> afterConversion, EntityTransformEvent.TransformReason transformReason, CreatureSpawnEvent.SpawnReason bukkitSpawnReason) {
        // All four fields are set before the vanilla call because the redirects read them from
        // inside it.
        this.silkard$converting = true;
        this.silkard$transformReason = transformReason;
        this.silkard$spawnReason = bukkitSpawnReason;
        this.silkard$conversionCancelled = false;
        try {
            T converted = ((Mob) (Object) this).convertTo(type, params, spawnReason, afterConversion);
            // For example, a cancelled EntityTransformEvent leaves the vanilla call returning the
            // new mob that was never added, and this turns it into null.
            return this.silkard$conversionCancelled ? null : converted;
        } finally {
            // Clearing in finally keeps a thrown exception from leaving the flag set, which would
            // send later plain conversions down the Bukkit path.
            this.silkard$converting = false;
            this.silkard$conversionCancelled = false;
        }
    }

    /**
     * A cancelled EntityTransformEvent keeps the new mob out of the level.
     */
    @Redirect(method = "convertTo(Lnet/minecraft/world/entity/EntityType;Lnet/minecraft/world/entity/ConversionParams;Lnet/minecraft/world/entity/EntitySpawnReason;Lnet/minecraft/world/entity/ConversionParams$AfterConversion;)Lnet/minecraft/world/entity/Mob;",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;addFreshEntity(Lnet/minecraft/world/entity/Entity;)Z"))
    private boolean silkard$addConverted(ServerLevel level, Entity converted) {
        if (!this.silkard$converting) {
            return level.addFreshEntity(converted);
        }
        // A null reason skips both the event and the add without marking a cancel, so convertTo
        // still returns the mob for its caller to add.
        if (this.silkard$transformReason == null) {
            return false;
        }
        // The event gets the old mob and a single-element list holding the new one.
        if (CraftEventFactory.callEntityTransformEvent((Mob) (Object) this, List.of((LivingEntity) converted), this.silkard$transformReason).isCancelled()) {
            this.silkard$conversionCancelled = true;
            return false;
        }
        return ((ContextLevelWriter) level).addFreshEntity(converted, this.silkard$spawnReason);
    }

    /**
     * The old mob stays when the conversion was cancelled, and otherwise leaves with the
     * TRANSFORMATION cause.
     */
    @Redirect(method = "convertTo(Lnet/minecraft/world/entity/EntityType;Lnet/minecraft/world/entity/ConversionParams;Lnet/minecraft/world/entity/EntitySpawnReason;Lnet/minecraft/world/entity/ConversionParams$AfterConversion;)Lnet/minecraft/world/entity/Mob;",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Mob;discard()V"))
    private void silkard$discardConverted(Mob mob) {
        // Outside a Bukkit-aware conversion the flag is false, so every discard in the vanilla
        // convertTo becomes a removal with the TRANSFORMATION cause.
        if (!this.silkard$conversionCancelled) {
            mob.discard(EntityRemoveEvent.Cause.TRANSFORMATION);
        }
    }
}
