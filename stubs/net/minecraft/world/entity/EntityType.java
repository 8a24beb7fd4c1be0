// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

import com.dorteza.silkard.injected.world.entity.ContextEntityType;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class EntityType<T extends Entity> implements ContextEntityType<T> {
    /**
     * Always null here; Minecraft builds the entity.
     */
    public T create(ServerLevel level, PostSpawnProcessor processor, BlockPos pos, EntitySpawnReason reason, boolean offsetY, boolean offsetYMore) { return null; }
}
