// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit;

import com.dorteza.silkard.util.DynamicEnumUtil;

import java.util.List;

// Patched: addMaterial adds a constant for an item or block that has none.
public enum Material implements Keyed {
    AIR(0, true, true, NamespacedKey.minecraft("air")),
    STONE(1, true, true, NamespacedKey.minecraft("stone"));

    private final int id;
    private final boolean block;
    private final boolean item;
    private final NamespacedKey key;

    Material(int id, boolean block, boolean item, NamespacedKey key) {
        this.id = id;
        this.block = block;
        this.item = item;
        this.key = key;
    }

    public static Material addMaterial(String name, int id, boolean block, boolean item, NamespacedKey key) {
        return DynamicEnumUtil.addEnum(Material.class, name, List.of(int.class, boolean.class, boolean.class, NamespacedKey.class), List.of(id, block, item, key));
    }

    public boolean isBlock() { return block; }
    public boolean isItem() { return item; }
    /**
     * Only AIR counts; Bukkit also counts CAVE_AIR and VOID_AIR.
     */
    public boolean isAir() { return this == AIR; }
    @Override public NamespacedKey getKey() { return key; }
}
