// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceKey;

public class BuiltInLootTables {
    public static final ResourceKey<LootTable> DESERT_PYRAMID_ARCHAEOLOGY = null;
    public static final ResourceKey<LootTable> UNDERWATER_RUIN_SMALL = null;
    public static final ResourceKey<LootTable> UNDERWATER_RUIN_BIG = null;
}
