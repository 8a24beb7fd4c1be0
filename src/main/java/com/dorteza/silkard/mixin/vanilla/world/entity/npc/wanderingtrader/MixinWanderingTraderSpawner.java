package com.dorteza.silkard.mixin.vanilla.world.entity.npc.wanderingtrader;

import com.dorteza.silkard.injected.world.level.ContextServerLevelAccessor;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PostSpawnProcessor;

import org.bukkit.event.entity.CreatureSpawnEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net.minecraft.world.entity.npc.wanderingtrader.WanderingTraderSpawner")
public class MixinWanderingTraderSpawner {
    /**
     * Covers both the trader spawn and the llama spawn, so both get the same spawn reason.
     */
    @Redirect(
        method = {"spawn", "tryToSpawnLlamaFor"},
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/entity/EntityType;spawn(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/entity/EntitySpawnReason;)Lnet/minecraft/world/entity/Entity;")
    )
    private static Entity silkard$spawn(EntityType<?> instance, ServerLevel level, BlockPos pos, EntitySpawnReason spawnType) {
        // Creates without adding; the entity is added below with a Bukkit spawn reason instead of
        // by EntityType.spawn.
        Entity entity = instance.create(level, PostSpawnProcessor.nop(), pos, spawnType, false, false);
        // create can return null; then nothing is added and null is returned.
        if (entity != null) {
            // Add the entity with a Bukkit spawn reason; one that was not added, as when a plugin
            // cancels its spawn, is not returned, so no llama is spawned for it.
            if (!((ContextServerLevelAccessor) level).addFreshEntityWithPassengers(entity, CreatureSpawnEvent.SpawnReason.NATURAL)) {
                return null;
            }
            // The sound plays only for Mob entities.
            if (entity instanceof Mob mob) {
                mob.playAmbientSound();
            }
        }
        return entity;
    }
}
