/*
 * Extends the entity contract with the living-entity state that Bukkit code reads and writes: the
 * CraftAttributeMap, collision settings, loot pickup, invulnerable duration, and death drops and
 * experience. It also adds event-tagged variants of the healing, arrow count, potion effect and
 * equipment calls, plus the sound getters. For each state name, the no-argument form reads and the
 * one-argument form writes. Effect calls take an EntityPotionEffectEvent.Cause and heal takes a
 * RegainReason, so the event each one raises can say why.
 */
package com.dorteza.silkard.injected.world.entity;

import com.dorteza.silkard.util.ContextStateException;

import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.bukkit.craftbukkit.attribute.CraftAttributeMap;
import org.bukkit.event.entity.EntityPotionEffectEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.jetbrains.annotations.Nullable;

/**
 * Every default throws ContextStateException until a mixin on LivingEntity overrides it.
 */
public interface ContextLivingEntity extends ContextEntity {
    /**
     * Yaw as Bukkit code sees it; read only.
     */
    default float getBukkitYaw() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * entity is the other party of the collision being checked.
     */
    default boolean canCollideWithBukkit(Entity entity) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Bukkit attribute wrapper; the next overload replaces it.
     */
    default CraftAttributeMap silkard_craftAttributes() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard_craftAttributes(CraftAttributeMap craftAttributes) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Bukkit collidable flag; the next overload writes it.
     */
    default boolean silkard_collides() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard_collides(boolean collides) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Holds entity UUIDs rather than Entity references.
     */
    default Set<UUID> silkard_collidableExemptions() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard_collidableExemptions(Set<UUID> collidableExemptions) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Bukkit loot pickup flag; the next overload writes it.
     */
    default boolean silkard_bukkitPickUpLoot() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard_bukkitPickUpLoot(boolean bukkitPickUpLoot) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Read half of the invulnerable duration; the int overload below writes it.
     */
    default int invulnerableDuration() {
        throw new ContextStateException("Not implemented");
    }

    default void invulnerableDuration(int duration) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Bukkit drops collected while the entity dies.
     */
    default ArrayList<org.bukkit.inventory.ItemStack> silkard$drops() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Takes Bukkit ItemStacks, not vanilla ones, matching what silkard$drops returns.
     */
    default void silkard$setDrops(ArrayList<org.bukkit.inventory.ItemStack> drops) {
        throw new ContextStateException("Not implemented");
    }

    default boolean silkard$forceDrops() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$forceDrops(boolean forceDrops) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Experience to drop on death, with its setter below.
     */
    default int silkard$expToDrop() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$expToDrop(int expToDrop) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * killer may be null; level is the server level the reward is computed for.
     */
    default int getExpReward(ServerLevel level, @Nullable Entity killer) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * amount is the health to restore; regainReason is what the regain event reports.
     */
    default void heal(float amount, EntityRegainHealthEvent.RegainReason regainReason) {
        throw new ContextStateException("Not implemented");
    }

    default void setArrowCount(int count, boolean reset) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * The same cause is reported for every effect removed.
     */
    default boolean removeAllEffects(EntityPotionEffectEvent.Cause cause) {
        throw new ContextStateException("Not implemented");
    }

    default boolean addEffect(MobEffectInstance effectInstance, EntityPotionEffectEvent.Cause cause) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * source may be null when no entity applied the effect.
     */
    default boolean addEffect(MobEffectInstance effectInstance, @Nullable Entity source, EntityPotionEffectEvent.Cause cause) {
        throw new ContextStateException("Not implemented");
    }

    default boolean removeEffect(Holder<MobEffect> effect, EntityPotionEffectEvent.Cause cause) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Returns the removed instance instead of a boolean.
     */
    default MobEffectInstance removeEffectNoUpdate(Holder<MobEffect> effect, EntityPotionEffectEvent.Cause cause) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * previous and current are the stacks in slot before and after the change.
     */
    default void onEquipItem(EquipmentSlot slot, ItemStack previous, ItemStack current, boolean silent) {
        throw new ContextStateException("Not implemented");
    }

    default void setItemSlot(EquipmentSlot slot, ItemStack itemStack, boolean silent) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * damageSource is the damage whose hurt sound is asked for.
     */
    default SoundEvent getHurtSound0(DamageSource damageSource) {
        throw new ContextStateException("Not implemented");
    }

    default SoundEvent getDeathSound0() {
        throw new ContextStateException("Not implemented");
    }

    default SoundEvent getFallDamageSound0(int fallHeight) {
        throw new ContextStateException("Not implemented");
    }
}
