/*
 * Bans an item when the string form of its data components contains any text fragment listed for
 * its material key. Items with no list always pass.
 */
package com.dorteza.silkard.feature.ban.bans;

import com.dorteza.silkard.feature.ban.BanConfig;

import java.util.List;

import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class BanNbt {
    public static boolean check(ItemStack itemStack) {
        String key = itemStack.getType().getKey().toString();
        List<String> banned = BanConfig.NBT.getNbtList(key);
        if (banned.isEmpty()) {
            return false;
        }
        net.minecraft.world.item.ItemStack nms = CraftItemStack.asNMSCopy(itemStack);
        // Matching is a plain substring search on toString output, so a short fragment can match
        // unrelated component text.
        String componentString = nms.getComponents().toString();
        return banned.stream().anyMatch(componentString::contains);
    }
}
