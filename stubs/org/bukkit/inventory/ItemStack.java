// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.inventory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
    private Material type;
    private int amount;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public Map<Enchantment, Integer> getEnchantments() { return Collections.unmodifiableMap(new LinkedHashMap<>(enchantments)); }
    public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

    // {type: material name, amount, enchantments: {key: level}}
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", type.name());
        map.put("amount", amount);
        Map<String, Object> levels = new LinkedHashMap<>();
        enchantments.forEach((e, level) -> levels.put(e.getKey().toString(), level));
        if (!levels.isEmpty()) map.put("enchantments", levels);
        return map;
    }

    public static ItemStack deserialize(Map<String, Object> args) {
        Material type = null;
        for (Material material : Material.values()) if (material.name().equals(args.get("type"))) type = material;
        ItemStack stack = new ItemStack(type, args.get("amount") instanceof Number n ? n.intValue() : 1);
        if (args.get("enchantments") instanceof Map<?, ?> levels) {
            levels.forEach((k, v) -> stack.addUnsafeEnchantment(Enchantment.getByKey(NamespacedKey.fromString(String.valueOf(k))), ((Number) v).intValue()));
        }
        return stack;
    }

    @Override public boolean equals(Object o) { return o instanceof ItemStack s && s.type == type && s.amount == amount && s.enchantments.equals(enchantments); }
    @Override public int hashCode() { return Objects.hash(type, amount, enchantments); }
    /**
     * Always false, unlike Bukkit, which compares type and metadata but not amount.
     */
    public boolean isSimilar(ItemStack stack) { return false; }
}
