// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.bukkit.Material;
import org.bukkit.UnsafeValues;

// Patched: the four maps are public.
public final class CraftMagicNumbers implements UnsafeValues {
    public static final CraftMagicNumbers INSTANCE = new CraftMagicNumbers();
    /**
     * These maps start empty here, while CraftBukkit fills all four from the registries when the
     * class loads.
     */
    public static final Map<Item, Material> ITEM_MATERIAL = new HashMap<>();
    public static final Map<Material, Item> MATERIAL_ITEM = new HashMap<>();
    public static final Map<Block, Material> BLOCK_MATERIAL = new HashMap<>();
    public static final Map<Material, Block> MATERIAL_BLOCK = new HashMap<>();
}
