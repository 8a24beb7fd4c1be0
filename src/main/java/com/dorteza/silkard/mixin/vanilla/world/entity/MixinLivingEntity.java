/*
 * Adds Bukkit-facing state and behaviour to every living entity. Public fields for collision,
 * drops, experience, loot pickup and invulnerability are read and replaced through the
 * ContextLivingEntity accessors. Health regain, arrow count, potion effect and glide changes each
 * fire a Bukkit event first, and vanilla code runs only when the event is not cancelled. Death
 * experience is computed once when death loot drops, kept in silkard$expToDropField, then paid out
 * and zeroed by dropExperience. Pickability and pushability are overwritten so the collides flag
 * gates both.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity;

import com.dorteza.silkard.injected.world.entity.ContextEntity;
import com.dorteza.silkard.injected.world.entity.ContextLivingEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityEquipment;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

import org.bukkit.craftbukkit.attribute.CraftAttributeMap;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.ArrowBodyCountChangeEvent;
import org.bukkit.event.entity.EntityPotionEffectEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class MixinLivingEntity extends Entity implements ContextLivingEntity {

    public int expToDrop;
    /**
     * The drops setter swaps in the caller's list itself rather than copying its contents.
     */
    public ArrayList<org.bukkit.inventory.ItemStack> drops = new ArrayList<>();
    public CraftAttributeMap craftAttributes;
    public boolean collides = true;
    /**
     * UUIDs whose collision result is the reverse of collides; see canCollideWithBukkit.
     */
    public Set<UUID> collidableExemptions = new HashSet<>();
    public boolean bukkitPickUpLoot;
    /**
     * Starts at 20 and is read and set only through the invulnerableDuration accessors here.
     */
    public int invulnerableDuration = 20;
    @Shadow @Final private AttributeMap attributes;


    /**
     * Experience fixed at death loot time; dropExperience awards it and then resets it to 0.
     */
    @Unique
    private int silkard$expToDropField;

    @Unique
    private boolean silkard$forceDropsField;

    @Shadow @Final private EntityEquipment equipment;

    @Shadow public abstract float getHealth();

    @Shadow public abstract void setHealth(float health);

    /**
     * Read by getExpReward; a value above 0 counts as a recent player hit.
     */
    @Shadow protected int lastHurtByPlayerMemoryTime;


    public MixinLivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    /**
     * Runs at constructor return, after the attribute map exists, so the Bukkit wrapper can wrap
     * it.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void silkard_initBukkit(EntityType<?> entityType, Level level, CallbackInfo ci) {
        this.collides = true;
        craftAttributes = new CraftAttributeMap(attributes);
        // Writes the max-health attribute value into the synced health, so the entity starts at
        // full health.
        this.entityData.set(LivingEntity.DATA_HEALTH_ID, (float) this.getAttribute(Attributes.MAX_HEALTH).getValue());
    }



    @Shadow
    @Nullable
    public abstract AttributeInstance getAttribute(Holder<Attribute> attribute);

    @Override
    public float getBukkitYaw() {
        // Bukkit yaw comes from the head rotation, not the body rotation.
        return this.getYHeadRot();
    }

    @Override
    public CraftAttributeMap silkard_craftAttributes() {
        return this.craftAttributes;
    }

    @Override
    public void silkard_craftAttributes(CraftAttributeMap craftAttributes) {
        this.craftAttributes = craftAttributes;
    }

    @Override
    public boolean silkard_collides() {
        return this.collides;
    }

    @Override
    public void silkard_collides(boolean collides) {
        this.collides = collides;
    }

    @Override
    public Set<UUID> silkard_collidableExemptions() {
        return this.collidableExemptions;
    }

    @Override
    public void silkard_collidableExemptions(Set<UUID> collidableExemptions) {
        // Stores the given set itself, so later edits to it by the caller change collision
        // results.
        this.collidableExemptions = collidableExemptions;
    }

    @Override
    public boolean silkard_bukkitPickUpLoot() {
        return this.bukkitPickUpLoot;
    }

    @Override
    public void silkard_bukkitPickUpLoot(boolean bukkitPickUpLoot) {
        this.bukkitPickUpLoot = bukkitPickUpLoot;
    }

    @Override
    public int invulnerableDuration() {
        return this.invulnerableDuration;
    }

    @Override
    public void invulnerableDuration(int duration) {
        this.invulnerableDuration = duration;
    }


    @Override
    public ArrayList<org.bukkit.inventory.ItemStack> silkard$drops() {
        return drops;
    }

    @Override
    public void silkard$setDrops(ArrayList<org.bukkit.inventory.ItemStack> drops) {
        this.drops = drops;
    }

    @Override
    public boolean silkard$forceDrops() {
        return silkard$forceDropsField;
    }

    @Override
    public void silkard$forceDrops(boolean forceDrops) {
        this.silkard$forceDropsField = forceDrops;
    }


    @Override
    public int silkard$expToDrop() {
        return silkard$expToDropField;
    }


    @Override
    public void silkard$expToDrop(int expToDrop) {
        this.silkard$expToDropField = expToDrop;
    }

    @Override
    public int getExpReward(final ServerLevel level, @Nullable Entity killer) {
        // && binds tighter than ||, so the rule is: experience not yet consumed, and either the
        // entity always drops experience or all three hold together: a recent player hit,
        // shouldDropExperience and the MOB_DROPS game rule. A mob last hit by a player long ago
        // (memory time 0) that is not an always-dropper gives 0.
        if (!this.wasExperienceConsumed() && (this.isAlwaysExperienceDropper() || this.lastHurtByPlayerMemoryTime > 0 && this.shouldDropExperience() && level.getGameRules().get(GameRules.MOB_DROPS))) {
            return ((LivingEntity) (Object) this).getExperienceReward(level, killer);
        } else {
            return 0;
        }
    }

    /**
     * The death XP is fixed when the death loot drops, so dropExperience and the dragon's death
     * animation award it.
     */
    @Inject(method = "dropAllDeathLoot", at = @At("HEAD"))
    private void silkard$storeExpToDrop(ServerLevel level, DamageSource source, CallbackInfo ci) {
        // The killer passed on is the entity behind the damage source.
        this.silkard$expToDropField = this.getExpReward(level, source.getEntity());
    }

    @Overwrite
    protected void dropExperience(final ServerLevel level, @Nullable Entity attacker) {
        // For the dragon the stored value is left untouched here, since its death animation pays
        // it out.
        if (!((Object) this instanceof EnderDragon)) {
            ExperienceOrb.award(level, this.position(), this.silkard$expToDropField);
            // Zeroing keeps a second call from paying the same experience again.
            this.silkard$expToDropField = 0;
        }
    }

    @Override
    public void heal(float amount, EntityRegainHealthEvent.RegainReason regainReason) {
        float health = this.getHealth();
        // An entity at 0 health or below is never healed and fires no event.
        if (health > 0.0F) {
            EntityRegainHealthEvent event = new EntityRegainHealthEvent(this.getBukkitEntity(), (double) amount, regainReason);
            // The event is always built but only dispatched for a valid entity; otherwise it stays
            // uncancelled and the original amount is applied.
            if (((ContextEntity) this).silkard_valid()) {
                this.level().getCraftServer().getPluginManager().callEvent(event);
            }

            if (!event.isCancelled()) {
                // Health is read again here rather than reusing health, because event handlers may have
                // changed it.
                this.setHealth((float) (this.getHealth() + event.getAmount()));
            }

        }
    }

    @Override
    public void setArrowCount(int count, boolean reset) {
        // The event gets the old and requested counts; the stored count is the event's new amount,
        // which plugins may change.
        ArrowBodyCountChangeEvent event = org.bukkit.craftbukkit.event.CraftEventFactory.callArrowBodyCountChangeEvent((LivingEntity) (Object) this, this.getArrowCount(), count, reset);
        if (event.isCancelled()) {
            return;
        }
        ((LivingEntity) (Object) this).getEntityData().set(LivingEntity.DATA_ARROW_COUNT_ID, event.getNewAmount());
    }

    @Override
    public boolean removeAllEffects(EntityPotionEffectEvent.Cause cause) {
        // The cause is not used; this is a plain vanilla removal with no event.
        return ((LivingEntity) (Object) this).removeAllEffects();
    }

    @Override
    public boolean addEffect(MobEffectInstance effectInstance, EntityPotionEffectEvent.Cause cause) {
        return this.addEffect(effectInstance, null, cause);
    }

    @Override
    public boolean addEffect(MobEffectInstance effectInstance, @Nullable final Entity source, EntityPotionEffectEvent.Cause cause) {
        // The source entity is passed only to the vanilla addEffect, not to the event.
        EntityPotionEffectEvent event = CraftEventFactory.callEntityPotionEffectChangeEvent((LivingEntity) (Object) this, ((LivingEntity) (Object) this).getEffect(effectInstance.getEffect()), effectInstance, cause);
        if (event.isCancelled()) {
            return false;
        }
        return ((LivingEntity) (Object) this).addEffect(effectInstance, source);
    }

    @Override
    public boolean removeEffect(Holder<MobEffect> effect, EntityPotionEffectEvent.Cause cause) {
        // A null new effect tells the event this is a removal; cancelling it returns false and
        // leaves the effect in place.
        EntityPotionEffectEvent event = CraftEventFactory.callEntityPotionEffectChangeEvent((LivingEntity) (Object) this, ((LivingEntity) (Object) this).getEffect(effect), null, cause);
        if (event.isCancelled()) {
            return false;
        }
        return ((LivingEntity) (Object) this).removeEffect(effect);
    }

    @Override
    public MobEffectInstance removeEffectNoUpdate(Holder<MobEffect> effect, EntityPotionEffectEvent.Cause cause) {
        EntityPotionEffectEvent event = CraftEventFactory.callEntityPotionEffectChangeEvent((LivingEntity) (Object) this, ((LivingEntity) (Object) this).getEffect(effect), null, cause);
        if (event.isCancelled()) {
            // A cancelled event yields null and leaves the effect active.
            return null;
        }
        return ((LivingEntity) (Object) this).removeEffectNoUpdate(effect);

    }

    @Override
    public void onEquipItem(final EquipmentSlot slot, final net.minecraft.world.item.ItemStack previous, final net.minecraft.world.item.ItemStack current, final boolean silent) {
        ((LivingEntity) (Object) this).onEquipItem(slot, previous, current);
    }

    @Override
    public void setItemSlot(
            final EquipmentSlot slot,
            final net.minecraft.world.item.ItemStack itemStack,
            final boolean silent
    ) {
        // The value that equipment.set returns is passed on as the previous item, and the new
        // stack as the current one.
        onEquipItem(slot, this.equipment.set(slot, itemStack), itemStack, silent);
    }

    @Shadow
    public abstract int getArrowCount();

    @Shadow
    public abstract boolean wasExperienceConsumed();

    @Shadow
    public abstract boolean isAlwaysExperienceDropper();

    @Shadow
    public abstract boolean shouldDropExperience();

    /**
     * Public entry point to the private vanilla equipment check.
     */
    public void detectEquipmentUpdatesPublic() {
        this.detectEquipmentUpdates();
    }

    @Shadow private void detectEquipmentUpdates() {
        // The body never runs, because the shadow binds calls to the target class's private
        // method.
        throw new AssertionError();
    }

    @Shadow
    protected abstract SoundEvent getHurtSound(DamageSource damageSource);

    @Override
    public SoundEvent getHurtSound0(final DamageSource damageSource) {
        // This and the two other 0-suffixed methods give public access to the vanilla sound
        // getters.
        return this.getHurtSound(damageSource);
    }

    @Shadow
    protected abstract SoundEvent getDeathSound();

    @Override
    public SoundEvent getDeathSound0() {
        return this.getDeathSound();
    }

    @Shadow private SoundEvent getFallDamageSound(int fallHeight) {
        throw new AssertionError();
    }

    @Override
    public SoundEvent getFallDamageSound0(int fallHeight) {
        return this.getFallDamageSound(fallHeight);
    }

    // An exempted entity gets the opposite of the collides flag
    @Override
    public boolean canCollideWithBukkit(Entity entity) {
        // Example: collides true and the other entity exempt gives true != true, so false; with
        // collides false and exempt it gives true. A non-pushable entity always gets false.
        return this.isPushable() && this.collides != this.collidableExemptions.contains(entity.getUUID());
    }

    @Overwrite
    public boolean isPickable() {
        // Clearing collides makes the entity unpickable even while it is still present.
        return !this.isRemoved() && this.collides;
    }

    @Override
    @Overwrite
    public boolean isPushable() {
        // All four checks must pass; collides false makes the entity unpushable, which also blocks
        // canCollideWithBukkit.
        return ((LivingEntity) (Object) this).isAlive() && !((LivingEntity) (Object) this).isSpectator() && !((LivingEntity) (Object) this).onClimbable() && this.collides;
    }

    @Inject(method = "stopFallFlying", at = @At("HEAD"), cancellable = true)
    private void silkard$toggleGlideOff(CallbackInfo ci) {
        if (CraftEventFactory.callToggleGlideEvent(((LivingEntity) (Object) this), false).isCancelled()) {
            // Cancelling the glide-off event cancels stopFallFlying at its head, so the vanilla
            // stop code does not run.
            ci.cancel();
        }
    }
}
