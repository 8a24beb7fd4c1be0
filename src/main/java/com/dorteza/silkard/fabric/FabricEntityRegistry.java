package com.dorteza.silkard.fabric;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.EntityType;

/**
 * Side table mapping NMS EntityType instances to their Bukkit name and
 * org.bukkit.entity.EntityType, keyed off the live NMS EntityType instance.
 */
public final class FabricEntityRegistry {

    private static final Map<EntityType<?>, String> NMS_TO_NAME = new ConcurrentHashMap<>();
    private static final Map<EntityType<?>, org.bukkit.entity.EntityType> NMS_TO_BUKKIT = new ConcurrentHashMap<>();

    private FabricEntityRegistry() {
    }

    /**
     * A later call for the same NMS type overwrites both entries. ConcurrentHashMap rejects null
     * keys and values, so no argument may be null.
     */
    public static void register(EntityType<?> nms, String name, org.bukkit.entity.EntityType bukkit) {
        NMS_TO_NAME.put(nms, name);
        NMS_TO_BUKKIT.put(nms, bukkit);
    }

    /**
     * Returns null for types that were never registered.
     */
    public static String name(EntityType<?> nms) {
        return NMS_TO_NAME.get(nms);
    }

    public static org.bukkit.entity.EntityType bukkit(EntityType<?> nms) {
        return NMS_TO_BUKKIT.get(nms);
    }
}
