// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.block;

import net.minecraft.world.level.block.entity.BlockEntity;
import org.bukkit.entity.EntityType;

public class CraftCreatureSpawner extends CraftBlockEntityState<BlockEntity> {
    /**
     * Does nothing here, unlike CraftBukkit.
     */
    public void setSpawnedType(EntityType type) {}
}
