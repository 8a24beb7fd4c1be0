/*
 * Answers whether a Bukkit or vanilla stack carries applied enchantments, and lists the Bukkit
 * ones; both has overloads treat null as having none.
 */
package com.dorteza.silkard.api;

import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

/**
 * Reads the enchantments applied to an item. Enchantments stored in a book do not count.
 */
public class EnchantmentAPI {

    public static boolean has(ItemStack stack) {
        return stack != null && !stack.getEnchantments().isEmpty();
    }

    public static boolean has(net.minecraft.world.item.ItemStack stack) {
        return stack != null && stack.isEnchanted();
    }

    /**
     * Unlike has, this dereferences stack at once, so callers pass a non-null stack.
     */
    public static Set<Enchantment> get(ItemStack stack) {
        return stack.getEnchantments().keySet();
    }
}
