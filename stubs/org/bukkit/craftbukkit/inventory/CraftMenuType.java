// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.inventory;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;

import org.bukkit.NamespacedKey;
import org.bukkit.craftbukkit.util.CraftNamespacedKey;

// The Bukkit form of a registered vanilla or modded menu type.
public final class CraftMenuType implements org.bukkit.inventory.MenuType {
    private final NamespacedKey key;

    private CraftMenuType(NamespacedKey key) {
        this.key = key;
    }

    /**
     * A new instance each call here; CraftBukkit returns one shared registry instance.
     */
    public static org.bukkit.inventory.MenuType minecraftToBukkit(MenuType<?> menuType) {
        return new CraftMenuType(CraftNamespacedKey.fromMinecraft(BuiltInRegistries.MENU.getKey(menuType)));
    }

    @Override public NamespacedKey getKey() { return key; }
}
