// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.block;

import net.minecraft.world.level.block.entity.BlockEntity;
import org.bukkit.loot.LootTable;

public class CraftChest extends CraftBlockEntityState<BlockEntity> {
    /**
     * Setters do nothing here, unlike CraftBukkit.
     */
    public void setLootTable(LootTable table) {}
    public void setSeed(long seed) {}
}
