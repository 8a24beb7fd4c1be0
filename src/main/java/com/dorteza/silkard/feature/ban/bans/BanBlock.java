/*
 * Decides whether a block state is banned by taking the block's item form and looking up that
 * item's namespaced Bukkit material key in the block ban list. It returns false when the feature
 * is off, the state is air or the list is empty.
 */
package com.dorteza.silkard.feature.ban.bans;

import com.dorteza.silkard.SilkardConfig;
import com.dorteza.silkard.feature.ban.BanConfig;
import com.dorteza.silkard.feature.ban.BanType;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class BanBlock {
    public static boolean check(BlockState state) {
        if (!SilkardConfig.ban_block_enable) return false;

        if (state.isAir()) return false;

        List<String> list = BanConfig.getListByType(BanType.BLOCK);
        if (list.isEmpty()) return false;

        Block block = state.getBlock();
        // Matching uses the Bukkit material key of the block's item, such as "minecraft:stone", so
        // list entries must be written in that namespaced form.
        ItemStack bukkitItem = CraftItemStack.asBukkitCopy(block.asItem().getDefaultInstance());
        return list.contains(bukkitItem.getType().getKey().toString());
    }
}
