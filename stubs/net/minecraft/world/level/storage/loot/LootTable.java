// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage.loot;

import com.dorteza.silkard.injected.world.level.storage.loot.ContextLootTable;

public class LootTable implements ContextLootTable {
    /**
     * Null; Minecraft returns the rolled items.
     */
    public it.unimi.dsi.fastutil.objects.ObjectArrayList<net.minecraft.world.item.ItemStack> getRandomItems(LootParams params) { return null; }
}
