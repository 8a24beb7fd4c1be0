/*
 * Filters the living entities an area effect cloud's server tick would touch and runs them through
 * Bukkit's AreaEffectCloudApplyEvent, so listeners can cancel the application or change the target
 * list before any effect lands. The entity lookup redirect does the filtering and fires the event.
 * The effect redirect tags each applied effect with the AREA_EFFECT_CLOUD cause, and the discard
 * redirect removes the cloud with a DESPAWN cause. All three hooks act inside serverTick and read
 * the shadowed cloud state rather than keeping state of their own.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity;

import com.dorteza.silkard.injected.world.entity.ContextEntity;
import com.dorteza.silkard.injected.world.entity.ContextLivingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.bukkit.craftbukkit.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.AreaEffectCloudApplyEvent;
import org.bukkit.event.entity.EntityPotionEffectEvent;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(AreaEffectCloud.class)
public abstract class MixinAreaEffectCloud {

    /**
     * Entities already hit by this cloud; any entity found here is skipped, so the event never
     * offers it again.
     */
    @Shadow
    @Final
    private Map<Entity, Integer> victims;
    @Shadow
    public float radiusPerTick;
    @Shadow
    private float potionDurationScale;
    @Shadow
    public PotionContents potionContents;

    @Shadow
    public abstract float getRadius();

    /**
     * The returned list replaces the raw box query that serverTick iterates, so any entity this
     * method drops is not considered by the vanilla loop on that tick.
     */
    @Redirect(method = "serverTick",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;getEntitiesOfClass(Ljava/lang/Class;Lnet/minecraft/world/phys/AABB;)Ljava/util/List;"))
    private List<LivingEntity> silkard$areaEffectCloudApplyEvent(Level world, Class<LivingEntity> livingEntityclass, AABB box) {
        List<LivingEntity> entities = world.getEntitiesOfClass(livingEntityclass, box);

        // An empty query returns early, which skips building the effect list and firing an event
        // with no targets.
        if (entities.isEmpty()) {
            return entities;
        }

        List<MobEffectInstance> mobEffects = new ArrayList<>();
        // Effects are collected with the duration scale applied, so the canBeAffected test below
        // checks the same effects the cloud would apply.
        potionContents.forEachEffect(mobEffects::add, potionDurationScale);
        float radius = this.getRadius();
        // The radius for this tick includes the per-tick change. For example, radius 3 with
        // radiusPerTick -0.5 gives 2.5, which is compared below as 6.25.
        if (this.radiusPerTick != 0.0F) {
            radius += this.radiusPerTick;
        }

        List<LivingEntity> entitiesToAffect = new ArrayList<>();
        for (LivingEntity e : entities) {
            // Skips earlier victims, entities not affected by potions, and entities that cannot
            // take even one of the cloud's effects.
            if (this.victims.containsKey(e) || !e.isAffectedByPotions() || mobEffects.stream().noneMatch(e::canBeAffected)) {
                continue;
            }

            double dx = e.getX() - ((AreaEffectCloud)(Object)this).getX();
            double dz = e.getZ() - ((AreaEffectCloud)(Object)this).getZ();
            // Only horizontal distance is checked. An entity at dx 2, dz 1 gives 5, which is
            // inside 6.25 whatever its height within the box.
            if (dx * dx + dz * dz <= (double) (radius * radius)) {
                entitiesToAffect.add(e);
            }
        }

        List<org.bukkit.entity.LivingEntity> bukkitEntities = new ArrayList<>();
        for (LivingEntity e : entitiesToAffect) {
            // Entities whose Bukkit wrapper is not a Bukkit LivingEntity are left out of the
            // event, and so are never affected.
            if (((ContextEntity) e).getBukkitEntity() instanceof org.bukkit.entity.LivingEntity bukkitEntity) {
                bukkitEntities.add(bukkitEntity);
            }
        }

        org.bukkit.event.entity.AreaEffectCloudApplyEvent event = CraftEventFactory.callAreaEffectCloudApplyEvent(((AreaEffectCloud) (Object) this), bukkitEntities);
        // When the event is cancelled, an empty list is returned and no entity is affected this
        // tick.
        if (event.isCancelled()) {
            return List.of();
        }

        List<LivingEntity> applicable = new ArrayList<>();
        // Listeners may have changed the affected set; only CraftLivingEntity entries can be
        // mapped back to their server-side entity.
        for (org.bukkit.entity.LivingEntity livingEntity : event.getAffectedEntities()) {
            if (livingEntity instanceof CraftLivingEntity craftLivingEntity) {
                applicable.add(craftLivingEntity.getHandle());
            }
        }
        return applicable;
    }

    /**
     * Passes the AREA_EFFECT_CLOUD cause, so potion effect events report the cloud as the source.
     */
    @Redirect(method = "serverTick",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;addEffect(Lnet/minecraft/world/effect/MobEffectInstance;Lnet/minecraft/world/entity/Entity;)Z"))
    private boolean silkard$addEffect(LivingEntity entity, MobEffectInstance mobeffect, Entity srcEntity) {
        return ((ContextLivingEntity) entity).addEffect(mobeffect, srcEntity, EntityPotionEffectEvent.Cause.AREA_EFFECT_CLOUD);
    }

    /**
     * Replaces the plain discard so that the removal carries the DESPAWN cause.
     */
    @Redirect(method = "serverTick",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/AreaEffectCloud;discard()V"))
    private void silkard$discard(AreaEffectCloud entity) {
        ((ContextEntity) this).discard(EntityRemoveEvent.Cause.DESPAWN);
    }
}
