// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;

public class Item {
    public static int getId(Item item) { return BuiltInRegistries.ITEM.getId(item); }
    public static Item byId(int id) { return BuiltInRegistries.ITEM.byId(id); }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public ItemStackTemplate getCraftingRemainder() { return null; }
    /**
     * Null here; Minecraft gives air for blocks without an item.
     */
    public static Item byBlock(net.minecraft.world.level.block.Block block) { return null; }
}
