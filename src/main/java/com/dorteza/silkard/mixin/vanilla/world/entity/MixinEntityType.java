/*
 * Creates an entity of this type at a block position and adds it, passengers included, through the
 * level's Bukkit-aware add, so the spawn carries a CreatureSpawnEvent reason alongside the vanilla
 * EntitySpawnReason.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity;

import com.dorteza.silkard.injected.world.entity.ContextEntityType;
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

/**
 * The vanilla spawn, with the entity added under a Bukkit spawn reason.
 */
@Mixin(EntityType.class)
public abstract class MixinEntityType<T extends Entity> implements ContextEntityType<T> {

    /**
     * Null when no entity could be made or the spawn event kept it out of the level.
     */
    @Override
    public Entity spawn(final ServerLevel level, final BlockPos blockPosition, final EntitySpawnReason spawnReason, final CreatureSpawnEvent.SpawnReason bukkitSpawnReason) {
        Entity entity = ((EntityType<?>) (Object) this).create(level, PostSpawnProcessor.nop(), blockPosition, spawnReason, false, false);
        if (entity != null) {
            // A refused add, such as a cancelled spawn event, gives null even though the entity
            // was made.
            if (!((ContextServerLevelAccessor) level).addFreshEntityWithPassengers(entity, bukkitSpawnReason)) {
                return null;
            }
            // The ambient sound plays only after a successful add, so a refused spawn stays
            // silent.
            if (entity instanceof Mob mob) {
                mob.playAmbientSound();
            }
        }
        return entity;
    }
}
