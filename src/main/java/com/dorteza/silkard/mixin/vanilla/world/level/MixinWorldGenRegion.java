/*
 * Gives the world generation region the context accessor and writer methods: the server level
 * comes from getLevel, and adds with a reason go through the region's own addFreshEntity.
 */
package com.dorteza.silkard.mixin.vanilla.world.level;

import com.dorteza.silkard.injected.world.level.ContextLevelAccessor;
import com.dorteza.silkard.injected.world.level.ContextLevelWriter;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.entity.Entity;

import org.bukkit.event.entity.CreatureSpawnEvent;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(WorldGenRegion.class)
public abstract class MixinWorldGenRegion implements ContextLevelAccessor, ContextLevelWriter {
    /**
     * The server level this region is generated for.
     */
    @Override
    public ServerLevel getMinecraftWorld() {
        return ((WorldGenRegion) (Object) this).getLevel();
    }

    @Override
    public boolean addFreshEntity(Entity entity, CreatureSpawnEvent.SpawnReason reason) {
        // The spawn reason is dropped here; the entity goes through the region's plain
        // addFreshEntity, and its result is returned.
        return ((WorldGenRegion) (Object) this).addFreshEntity(entity);
    }
}
