// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

import com.dorteza.silkard.injected.world.entity.ContextLivingEntity;
import net.minecraft.core.Holder;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity implements ContextLivingEntity {
    /**
     * Null here, unlike Minecraft's defined synced-data keys.
     */
    public static final EntityDataAccessor<Float> DATA_HEALTH_ID = null;
    public static final EntityDataAccessor<Integer> DATA_ARROW_COUNT_ID = null;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    /**
     * Health is always 0, yet isDeadOrDying is still false, unlike Minecraft, where zero health
     * means dying.
     */
    public float getHealth() { return 0; }
    public void setHealth(float health) {}
    public boolean isDeadOrDying() { return false; }
    public int getExperienceReward(ServerLevel level, Entity killer) { return 0; }
    /**
     * Deals no damage and reports false.
     */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
    public boolean onClimbable() { return false; }
    public boolean isAffectedByPotions() { return false; }
    public boolean canBeAffected(MobEffectInstance effect) { return false; }
    public boolean addEffect(MobEffectInstance effect, Entity source) { return false; }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return null; }
    public boolean removeEffect(Holder<MobEffect> effect) { return false; }
    public MobEffectInstance removeEffectNoUpdate(Holder<MobEffect> effect) { return null; }
    public boolean removeAllEffects() { return false; }
    public void onEquipItem(EquipmentSlot slot, ItemStack previous, ItemStack current) {}
    public boolean isBaby() { return false; }
    public boolean canAttack(LivingEntity target) { return false; }
    public net.minecraft.world.entity.ai.Brain<?> getBrain() { return null; }
    /**
     * Returns null; Minecraft gives an empty stack, never null.
     */
    public ItemStack getItemBySlot(EquipmentSlot slot) { return null; }
    public ItemStack getMainHandItem() { return null; }
    public void push(Vec3 motion) {}
    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) { return null; }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {}
    public boolean canEquipWithDispenser(ItemStack stack) { return false; }
    public int deathTime;
    public net.minecraft.world.entity.HumanoidArm getMainArm() { return null; }
    public float getMaxHealth() { return 0; }
    public void stopUsingItem() {}
    public void setLastHurtByPlayer(net.minecraft.world.entity.player.Player player, int time) {}
    public void setLastHurtByMob(LivingEntity mob) {}
    public boolean isSleeping() { return false; }
    protected boolean isImmobile() { return false; }
}
