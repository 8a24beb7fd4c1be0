/*
 * Adjusts the vanilla mob spawner in two places. After a new entity id is set, the weighted spawn
 * list is emptied. During the server tick, each spawned entity first passes through a spawner
 * spawn event and is then added under the SPAWNER reason.
 */
package com.dorteza.silkard.mixin.vanilla.world.level;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.SpawnData;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BaseSpawner.class)
public class MixinBaseSpawner {

    @Shadow private WeightedList<SpawnData> spawnPotentials;

    /**
     * Runs at the return of setEntityId, after vanilla has applied the new type.
     */
    @Inject(method = "setEntityId", at = @At("RETURN"))
    private void silkard$clearPotentials(EntityType<?> type,
                                         Level level,
                                         RandomSource random,
                                         BlockPos pos,
                                         CallbackInfo ci) {
        // The weighted list is set to an empty one, so no earlier entries remain.
        this.spawnPotentials = WeightedList.of();
    }

    @Redirect(method = "serverTick",
              at = @At(value = "INVOKE",
                       target = "Lnet/minecraft/server/level/ServerLevel;tryAddFreshEntityWithPassengers(Lnet/minecraft/world/entity/Entity;)Z"))
    private boolean silkard$spawnerSpawn(ServerLevel level, Entity entity, @Local(argsOnly = true) BlockPos pos) {
        // The event gets the entity and the spawner's position; a cancelled event discards the
        // entity.
        if (CraftEventFactory.callSpawnerSpawnEvent(entity, pos).isCancelled()) {
            entity.discard();
            // Returning true tells serverTick the add succeeded, even though the entity was
            // discarded.
            return true;
        }

        // Otherwise the entity and its passengers are added with SPAWNER as the recorded reason.
        return level.tryAddFreshEntityWithPassengers(entity, CreatureSpawnEvent.SpawnReason.SPAWNER);
    }

}
