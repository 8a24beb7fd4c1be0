/*
 * Four overloads check whether an enchantment, or any enchantment on an item, is on the
 * enchantment ban list. Each one returns false when the feature is off or the list is empty.
 * Bukkit enchantments are compared by their key string and registry holders by their registered
 * name. For item stacks, each enchantment reported by EnchantmentAPI is checked.
 */
package com.dorteza.silkard.feature.ban.bans;

import com.dorteza.silkard.SilkardConfig;
import com.dorteza.silkard.api.EnchantmentAPI;
import com.dorteza.silkard.feature.ban.BanConfig;
import com.dorteza.silkard.feature.ban.BanType;

import java.util.List;

import net.minecraft.core.Holder;

import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

public class BanEnchantment {

    public static boolean check(Enchantment enchantment) {
        if (!SilkardConfig.ban_enchantment_enable) return false;

        List<String> list = BanConfig.getListByType(BanType.ENCHANTMENT);
        if (list.isEmpty()) return false;
        return list.contains(enchantment.getKey().toString());
    }

    public static boolean check(Holder<net.minecraft.world.item.enchantment.Enchantment> enchantment) {
        if (!SilkardConfig.ban_enchantment_enable) return false;

        List<String> list = BanConfig.getListByType(BanType.ENCHANTMENT);
        if (list.isEmpty()) return false;
        // The holder's registered name is compared directly with the list entries, so entries must
        // use that namespaced id form.
        return list.contains(enchantment.getRegisteredName());
    }

    public static boolean check(ItemStack itemStack) {
        if (!SilkardConfig.ban_enchantment_enable) return false;

        List<String> list = BanConfig.getListByType(BanType.ENCHANTMENT);
        if (list.isEmpty()) return false;

        // Returns at the first banned enchantment; an item with no enchantments is never banned.
        if (EnchantmentAPI.has(itemStack)) {
            for (Enchantment enchantment : EnchantmentAPI.get(itemStack)) {
                if (list.contains(enchantment.getKey().toString())) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean check(net.minecraft.world.item.ItemStack itemStack) {
        if (!SilkardConfig.ban_enchantment_enable) return false;

        List<String> list = BanConfig.getListByType(BanType.ENCHANTMENT);
        if (list.isEmpty()) return false;

        if (EnchantmentAPI.has(itemStack)) {
            // The NMS stack is copied to a Bukkit stack only to list its enchantments, while the
            // presence check runs on the NMS stack itself.
            for (Enchantment enchantment : EnchantmentAPI.get(CraftItemStack.asBukkitCopy(itemStack))) {
                if (list.contains(enchantment.getKey().toString())) {
                    return true;
                }
            }
        }

        return false;
    }
}
