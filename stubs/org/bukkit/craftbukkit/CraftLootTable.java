// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit;

import net.minecraft.resources.ResourceKey;
import org.bukkit.loot.LootTable;

public class CraftLootTable implements LootTable {
    /**
     * Always null; CraftBukkit wraps the key as a Bukkit loot table.
     */
    public static LootTable minecraftToBukkit(ResourceKey<net.minecraft.world.level.storage.loot.LootTable> key) { return null; }
}
