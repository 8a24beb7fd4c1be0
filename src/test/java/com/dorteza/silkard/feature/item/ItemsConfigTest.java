/*
 * Stores stacks and a plain string in ItemsConfig, runs init again on the same temp folder, and
 * checks which entries come back as items, under which names, and in what order.
 */
package com.dorteza.silkard.feature.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemsConfigTest {

    @Test
    void keepsItemsByNameAcrossInit(@TempDir Path dir) {
        FabricLoader.getInstance().setConfigDir(dir);
        ItemsConfig.init();
        ItemStack ingot = new ItemStack(Material.STONE, 3);
        ingot.addUnsafeEnchantment(Enchantment.getByKey(NamespacedKey.minecraft("sharpness")), 5);
        // Stored under items.neon_ingot, it is found after init as neon_ingot and not by the full
        // key.
        ItemsConfig.INSTANCE.put("items.neon_ingot", ingot);
        ItemsConfig.INSTANCE.put("air", new ItemStack(Material.AIR));
        // The second put under air replaces the first, so stone is what comes back.
        ItemsConfig.INSTANCE.put("air", new ItemStack(Material.STONE));
        // A value that is not a stack is never returned as an item.
        ItemsConfig.INSTANCE.put("note", "not an item");

        ItemsConfig.init();
        ItemsConfig items = ItemsConfig.INSTANCE;
        assertEquals(ingot, items.get("neon_ingot"));
        assertNull(items.get("items.neon_ingot"));
        assertNull(items.get("note"));
        // air comes before neon_ingot, and getItems follows the same order as getItemStrings.
        assertEquals(List.of("air", "neon_ingot"), items.getItemStrings());
        assertEquals(List.of(new ItemStack(Material.STONE), ingot), items.getItems());

        items.remove("air");
        assertNull(items.get("air"));
        assertEquals(List.of("neon_ingot"), items.getItemStrings());
    }
}
