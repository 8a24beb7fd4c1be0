/*
 * Checks an entity against the entity ban list by comparing its registry id with the configured
 * strings.
 */
package com.dorteza.silkard.api;

import com.dorteza.silkard.feature.ban.BanConfig;
import com.dorteza.silkard.feature.ban.BanType;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;

public class EntityAPI {
    /**
     * True when the entity's type id, vanilla or modded, is in the entity ban list.
     */
    public static boolean isBan(Entity entity) {
        List<String> list = BanConfig.getListByType(BanType.ENTITY);
        // An empty list answers false before any registry lookup.
        if (list.isEmpty()) return false;
        // Ids compare as exact "namespace:path" strings, e.g. a pig is "minecraft:pig", so list
        // entries must use that form and case.
        return list.contains(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString());
    }
}
