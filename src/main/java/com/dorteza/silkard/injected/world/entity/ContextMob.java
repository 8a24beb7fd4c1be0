/*
 * Adds Bukkit-aware targeting and conversion to mobs. silkard$superSetTarget reaches Mob's own
 * version of the event-firing setTarget. The two convertTo overloads carry EntityTransformEvent
 * and CreatureSpawnEvent reasons. Callers of either convertTo must handle a null result.
 */
package com.dorteza.silkard.injected.world.entity;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTransformEvent;
import org.jetbrains.annotations.Nullable;

/**
 * Every default throws ContextStateException until a mixin on Mob overrides it.
 * setTarget with an event comes from ContextNeutralMob, so a mob that is also a
 * NeutralMob has one setTarget.
 */
public interface ContextMob extends ContextLivingEntity, ContextNeutralMob {
    /**
     * Mob's own setTarget with event, for subclasses that override setTarget.
     */
    default boolean silkard$superSetTarget(@Nullable LivingEntity target, EntityTargetEvent.TargetReason reason, boolean fireEvent) {
        // target may be null; fireEvent decides whether EntityTargetEvent fires.
        throw new ContextStateException("Not implemented");
    }

    /**
     * Returns null when no new mob results, for example when the transform event is cancelled.
     */
    default <T extends Mob> T convertTo(EntityType<T> type, ConversionParams params, ConversionParams.AfterConversion<T> afterConversion, EntityTransformEvent.TransformReason transformReason, CreatureSpawnEvent.SpawnReason spawnReason) {
        // Unlike the next overload, this one takes no vanilla EntitySpawnReason.
        throw new ContextStateException("Not implemented");
    }

    /**
     * The Bukkit reasons may be null. Returns null when no new mob results.
     */
    default <T extends Mob> T convertTo(EntityType<T> type, ConversionParams params, EntitySpawnReason spawnReason, ConversionParams.AfterConversion<T> afterConversion, EntityTransformEvent.TransformReason transformReason, CreatureSpawnEvent.SpawnReason bukkitSpawnReason) {
        // The argument order differs from the overload above: the vanilla EntitySpawnReason comes
        // third, before afterConversion, and the Bukkit spawn reason comes last.
        throw new ContextStateException("Not implemented");
    }
}
