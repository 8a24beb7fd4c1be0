/*
 * Replaces the enchantment summon effect's one-step spawn with create-then-add, so each summoned
 * entity is added through a Bukkit-aware path. Lightning bolts go through a lightning strike that
 * carries a cause, and any other entity is added with its passengers under the enchantment spawn
 * reason.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.enchantment.effects;

import com.llamalad7.mixinextras.sugar.Local;
import com.dorteza.silkard.injected.server.level.ContextServerLevel;
import com.dorteza.silkard.injected.world.level.ContextServerLevelAccessor;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.effects.SummonEntityEffect;

import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(SummonEntityEffect.class)
public class MixinSummonEntityEffect {

    /**
     * Takes the place of EntityType.spawn inside apply; the enchanted item comes from apply's
     * arguments.
     */
    @Redirect(method = "apply", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/EntityType;spawn(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/entity/EntitySpawnReason;)Lnet/minecraft/world/entity/Entity;"))
    private Entity silkard$create(
            EntityType<?> type,
            ServerLevel level,
            BlockPos pos,
            EntitySpawnReason reason,
            @Local(argsOnly = true) EnchantedItemInUse item) {
        // Creating the entity without adding it lets the code below choose how it enters the
        // level.
        final Entity entity = type.create(level, null, pos, reason, false, false);
        // When the type yields no entity, null goes back to apply just as a spawn result would.
        if (entity == null) {
            return null;
        }

        // The cause is TRIDENT when the enchanted item is a trident and ENCHANTMENT for any other
        // item.
        if (entity instanceof LightningBolt) {
            final LightningStrikeEvent.Cause cause = (item.itemStack().getItem() == Items.TRIDENT)
                    ? LightningStrikeEvent.Cause.TRIDENT
                    : LightningStrikeEvent.Cause.ENCHANTMENT;
            ((ContextServerLevel) level).strikeLightning(entity, cause);
        } else {
            ((ContextServerLevelAccessor) level).addFreshEntityWithPassengers(entity, CreatureSpawnEvent.SpawnReason.ENCHANTMENT);
        }

        // apply receives the created entity as the spawn result in both branches.
        return entity;
    }
}
