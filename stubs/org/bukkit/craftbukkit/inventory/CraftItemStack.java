// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.inventory;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.craftbukkit.util.CraftMagicNumbers;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

// Copies carry the item (through CraftMagicNumbers' maps), the count and the enchantments, which the
// vanilla stack keeps as its "minecraft:enchantments" component: {enchantment id: level}.
public final class CraftItemStack extends ItemStack {
    private static final String ENCHANTMENTS = "minecraft:enchantments";

    private CraftItemStack() { super(Material.AIR); }

    public static ItemStack asBukkitCopy(net.minecraft.world.item.ItemStack original) {
        ItemStack stack = new ItemStack(CraftMagicNumbers.ITEM_MATERIAL.get(original.getItem()), original.getCount());
        if (original.getComponents().values.get(ENCHANTMENTS) instanceof Map<?, ?> levels) {
            levels.forEach((id, level) -> stack.addUnsafeEnchantment(Enchantment.getByKey(NamespacedKey.fromString((String) id)), (Integer) level));
        }
        return stack;
    }

    public static net.minecraft.world.item.ItemStack asNMSCopy(ItemStack original) {
        net.minecraft.world.item.ItemStack stack = new net.minecraft.world.item.ItemStack(CraftMagicNumbers.MATERIAL_ITEM.get(original.getType()), original.getAmount());
        Map<String, Integer> levels = new TreeMap<>();
        original.getEnchantments().forEach((enchantment, level) -> levels.put(enchantment.getKey().toString(), level));
        if (!levels.isEmpty()) stack.getComponents().values.put(ENCHANTMENTS, levels);
        return stack;
    }

    /**
     * Null here; CraftBukkit returns a stack that reads and writes the given vanilla stack
     * directly.
     */
    public static CraftItemStack asCraftMirror(net.minecraft.world.item.ItemStack original) { return null; }
    public static CraftItemStack asCraftMirror(net.minecraft.world.item.ItemStackTemplate original) { return null; }
    /**
     * Null here, where CraftBukkit returns a copy.
     */
    public CraftItemStack clone() { return null; }
}
