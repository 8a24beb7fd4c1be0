/*
 * Holds one static ItemsConfig whose methods pass item lookups, listings, removals and writes
 * straight through to a single ItemDatabaseStorage. init must run before INSTANCE is used, because
 * INSTANCE stays null until then and init is also where the storage gets initialized.
 */
package com.dorteza.silkard.feature.item;

import com.dorteza.silkard.feature.db.ItemDatabaseStorage;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public class ItemsConfig {

    public static ItemsConfig INSTANCE;
    private final ItemDatabaseStorage storage = new ItemDatabaseStorage();

    public static void init() {
        INSTANCE = new ItemsConfig();
        INSTANCE.storage.init();
    }

    public List<ItemStack> getItems() {
        return storage.getAllItems();
    }

    public List<String> getItemStrings() {
        return storage.getAllKeys();
    }

    public ItemStack get(String itemName) {
        return storage.get(itemName);
    }

    public void remove(String itemName) {
        storage.remove(itemName);
    }

    /**
     * Only ItemStack values are stored, under the stripped key; a value of any other type is
     * silently ignored.
     */
    public void put(String key, Object value) {
        // Keys may carry an "items." prefix (e.g. items.neon_ingot -> neon_ingot); strip it
        String cleanKey = key.startsWith("items.") ? key.substring("items.".length()) : key;
        if (value instanceof ItemStack itemStack) {
            storage.put(cleanKey, itemStack);
        }
    }
}
