/*
 * Maps server container menus to their registry id and, for menus registered by a loaded mod, to a
 * Bukkit InventoryType created at runtime. Lookups that start from an InventoryOpenEvent or
 * InventoryView unwrap the CraftBukkit view to its underlying menu, then resolve that menu's key
 * in the menu registry. getInventoryType reads a shared concurrent cache and falls back to
 * ensureInventoryType. That method builds and caches a new enum constant under a lock, so each
 * menu id gets at most one constant. Failed lookups or conversions return null rather than
 * throwing.
 */
package com.dorteza.silkard.fabric;

import com.dorteza.silkard.util.DynamicEnumUtil;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import org.bukkit.craftbukkit.inventory.CraftInventoryView;
import org.bukkit.craftbukkit.inventory.CraftMenuType;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.InventoryView;
import org.jetbrains.annotations.Nullable;

/**
 * Fabric menu inspection helpers.
 */
public final class FabricMenuAPI {
    /**
     * Cache from menu type id to its generated InventoryType. It is read without locking and
     * written only inside the synchronized block of ensureInventoryType.
     */
    private static final Map<Identifier, InventoryType> MENU_INVENTORY_TYPES = new ConcurrentHashMap<>();

    private FabricMenuAPI() {
    }

    /**
     * True only when the menu has a registry key whose namespace belongs to a loaded mod and is
     * not one of the excluded built-in namespaces.
     */
    public static boolean isModded(@Nullable AbstractContainerMenu menu) {
        Identifier key = getMenuTypeKey(menu);
        return key != null && isModdedMenuType(key);
    }

    /**
     * Uses the namespace of the menu's registry key as the mod id, e.g. a key "examplemod:crate"
     * gives "examplemod"; minecraft, fabric and silkard menus give null.
     */
    public static @Nullable String getModId(@Nullable AbstractContainerMenu menu) {
        Identifier key = getMenuTypeKey(menu);
        return key != null && isModdedMenuType(key) ? key.getNamespace() : null;
    }

    /**
     * A null view, or a view that is not a CraftBukkit view, yields no menu and so returns null.
     */
    public static @Nullable String getModId(@Nullable InventoryView view) {
        return getModId(getMenu(view));
    }

    public static @Nullable String getModId(@Nullable InventoryOpenEvent event) {
        return event == null ? null : getModId(event.getView());
    }

    /**
     * Returns null when either argument is null, when Bukkit cannot convert the menu type, or when
     * the enum constant cannot be added. It does not check the namespace itself; getInventoryType
     * does that before calling it.
     */
    public static @Nullable InventoryType ensureInventoryType(@Nullable Identifier menuTypeId, @Nullable MenuType<?> menuType) {
        if (menuTypeId == null || menuType == null) {
            return null;
        }

        // Fast path: an already created type is returned without taking the lock.
        InventoryType existing = MENU_INVENTORY_TYPES.get(menuTypeId);
        if (existing != null) {
            return existing;
        }

        // Synchronize to prevent multiple dynamic enum attempts for the same menu
        synchronized (MENU_INVENTORY_TYPES) {
            // Re-checked inside the lock because another thread may have created the constant
            // after the first read; without this a second constant with a suffixed name would be
            // added for the same id.
            existing = MENU_INVENTORY_TYPES.get(menuTypeId);
            if (existing != null) {
                return existing;
            }

            org.bukkit.inventory.MenuType bukkitMenuType;
            // Any conversion failure returns null and caches nothing, so a later call tries again.
            try {
                bukkitMenuType = CraftMenuType.minecraftToBukkit(menuType);
            } catch (Throwable ignored) {
                return null;
            }

            String name = nextInventoryTypeName(menuTypeId);
            // The parameter types and values must line up with an InventoryType constructor; the
            // full menu id string goes in second and the converted Bukkit menu type third.
            InventoryType inventoryType = DynamicEnumUtil.addEnum(
                    InventoryType.class,
                    name,
                    new Class<?>[]{int.class, String.class, org.bukkit.inventory.MenuType.class, boolean.class},
                    new Object[]{0, menuTypeId.toString(), bukkitMenuType, false}
            );
            // Nothing is cached on failure, so the next lookup retries the creation.
            if (inventoryType == null) {
                return null;
            }

            MENU_INVENTORY_TYPES.put(menuTypeId, inventoryType);
            return inventoryType;
        }
    }

    public static @Nullable InventoryType getInventoryType(@Nullable AbstractContainerMenu menu) {
        Identifier key = getMenuTypeKey(menu);
        if (key == null) {
            return null;
        }

        // On a cache miss a constant is created only for modded keys; other namespaces return null
        // unless ensureInventoryType was called for them directly.
        InventoryType inventoryType = MENU_INVENTORY_TYPES.get(key);
        if (inventoryType == null && isModdedMenuType(key)) {
            // menu is non-null here, because a null menu would already have produced a null key.
            inventoryType = ensureInventoryType(key, menu.getType());
        }
        return inventoryType;
    }

    public static @Nullable InventoryType getInventoryType(@Nullable InventoryView view) {
        return getInventoryType(getMenu(view));
    }

    public static @Nullable InventoryType getInventoryType(@Nullable InventoryOpenEvent event) {
        return event == null ? null : getInventoryType(event.getView());
    }

    /**
     * Any exception thrown during the registry lookup is turned into null, so callers only have to
     * handle a missing key.
     */
    public static @Nullable Identifier getMenuTypeKey(@Nullable AbstractContainerMenu menu) {
        if (menu == null) {
            return null;
        }
        try {
            return BuiltInRegistries.MENU.getKey(menu.getType());
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static @Nullable AbstractContainerMenu getMenu(@Nullable InventoryView view) {
        // Only CraftBukkit views carry an underlying menu; every other InventoryView
        // implementation, and null, gives null.
        return view instanceof CraftInventoryView<?, ?> craftView ? craftView.getHandle() : null;
    }

    public static @Nullable AbstractContainerMenu getMenu(@Nullable InventoryOpenEvent event) {
        return event == null ? null : getMenu(event.getView());
    }

    /**
     * The namespace must be outside the excluded set and must also equal the id of a loaded mod; a
     * namespace that matches no loaded mod fails.
     */
    private static boolean isModdedMenuType(Identifier id) {
        String namespace = id.getNamespace();
        return !"minecraft".equals(namespace)
                && !"fabric".equals(namespace)
                && !"silkard".equals(namespace)
                && FabricLoader.getInstance().isModLoaded(namespace);
    }

    /**
     * Picks an enum name not used by any InventoryType constant, including earlier dynamic ones.
     * For example, if the normalized name and name_2 are both taken, this returns name_3; suffixes
     * start at 2.
     */
    private static String nextInventoryTypeName(Identifier menuTypeId) {
        Set<String> existing = new HashSet<>();
        for (InventoryType type : InventoryType.values()) {
            existing.add(type.name());
        }

        String name = DynamicEnumUtil.normalizeName(menuTypeId.toString());
        if (!existing.contains(name)) {
            return name;
        }

        int suffix = 2;
        while (existing.contains(name + "_" + suffix)) {
            suffix++;
        }
        return name + "_" + suffix;
    }
}
