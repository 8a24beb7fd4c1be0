/*
 * Decides whether an entity is blocked. Players, armor stands, non-living entities and entities
 * carrying "npc" metadata are always allowed. Any other entity is blocked when it is a vanilla
 * type missing from the whitelist, or when EntityAPI reports it as banned.
 */
package com.dorteza.silkard.feature.ban.bans;

import com.dorteza.silkard.SilkardConfig;
import com.dorteza.silkard.api.EntityAPI;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;

public class BanEntity {
    public static boolean check(Entity entity) {
        if (!SilkardConfig.ban_entity_enable) return false;

        if (entity instanceof Player) {
            return false;
        }
        if (entity instanceof ArmorStand) {
            return false;
        }
        if (!(entity instanceof LivingEntity)) {
            return false;
        }
        // Entities with Bukkit metadata under the key "npc" are exempt from both the vanilla and
        // the EntityAPI checks.
        if (entity.getBukkitEntity().hasMetadata("npc")) {
            return false;
        }
        return banVanilla(entity) || EntityAPI.isBan(entity);
    }

    /**
     * When enabled, every minecraft-namespace entity type missing from the whitelist is banned;
     * e.g. "minecraft:zombie" is banned unless it is listed, while a modded type is never banned
     * here. An empty whitelist turns this rule off instead of banning every type.
     */
    public static boolean banVanilla(Entity entity) {
        if (!SilkardConfig.no_vanilla_entity_enable) {
            return false;
        }
        List<String> list = SilkardConfig.no_vanilla_entity_whitelist;
        if (list.isEmpty()) {
            return false;
        }
        Identifier key = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        return key.getNamespace().equals("minecraft") && !list.contains(key.toString());
    }
}
