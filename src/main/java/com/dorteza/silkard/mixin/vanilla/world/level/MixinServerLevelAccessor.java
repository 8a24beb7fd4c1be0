/*
 * Adds, as a default method on every server level accessor, an overload of
 * addFreshEntityWithPassengers that carries a spawn reason.
 */
package com.dorteza.silkard.mixin.vanilla.world.level;

import com.dorteza.silkard.injected.world.level.ContextServerLevelAccessor;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ServerLevelAccessor;

import org.bukkit.event.entity.CreatureSpawnEvent;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(ServerLevelAccessor.class)
public interface MixinServerLevelAccessor extends ContextServerLevelAccessor {

    /**
     * Like vanilla addFreshEntityWithPassengers: the entity, then each of its passengers, is added
     * through addFreshEntity, here with the spawn reason. True when every one of them was added.
     */
    @Override
    default boolean addFreshEntityWithPassengers(Entity entity, CreatureSpawnEvent.SpawnReason reason) {
        ServerLevelAccessor level = (ServerLevelAccessor) this;
        // Starts true, so an entity with no passengers returns just its own add result.
        boolean added = true;
        for (Entity each : entity.getSelfAndPassengers().toList()) {
            // &= does not short-circuit, so a rejected entity does not stop the others from being
            // added. The result is false if any add failed.
            added &= level.addFreshEntity(each, reason);
        }
        return added;
    }
}
