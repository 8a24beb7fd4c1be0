/*
 * Keeps the ban lists in memory, one per BanType, and mirrors them in a YAML document that
 * saveToYaml writes back to disk. load() replaces both the document and every list. Callers then
 * fetch a list, change it and hand it to saveToYaml, which stores it, saves the file and reports
 * to the player. The nbt section is never copied into memory; each call reads it straight from the
 * current document.
 */
package com.dorteza.silkard.feature.ban;

import com.dorteza.silkard.SilkardConfig;
import com.dorteza.silkard.SilkardMod;
import com.dorteza.silkard.util.I18n;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * The ban lists, bans.yml in the config folder: one list of "namespace:path" ids per BanType, and
 * under "nbt" the strings banned per item id. Until load() runs every list is empty.
 */
public class BanConfig {

    private static final String FILE = "bans.yml";
    /**
     * The EnumMap keeps one entry per BanType. load() fills every type, so computeIfAbsent only
     * has to add a list before the first load.
     */
    private static final Map<BanType, List<String>> LISTS = new EnumMap<>(BanType.class);
    private static YamlConfiguration yml = new YamlConfiguration();

    public static void load() {
        yml = SilkardConfig.loadYaml(FILE);
        LISTS.clear();
        for (BanType type : BanType.values()) {
            LISTS.put(type, yml.getStringList(type.path));
        }
    }

    /**
     * The type's list itself, never null. A caller that changes it passes it to saveToYaml.
     */
    public static List<String> getListByType(BanType type) {
        return LISTS.computeIfAbsent(type, t -> new ArrayList<>());
    }

    /**
     * Makes the list the type's list, writes the file and tells the player how many entries the list
     * now holds. The action only goes into the log.
     */
    public static void saveToYaml(Player player, ClickType action, List<String> list, BanType type) {
        // The map and document change before the save is tried, so the in-memory list takes effect
        // even when writing the file fails.
        LISTS.put(type, list);
        yml.set(type.path, list);
        try {
            yml.save(SilkardConfig.folder().resolve(FILE).toFile());
        } catch (IOException e) {
            SilkardMod.LOGGER.error("Failed to save {}", FILE, e);
            player.sendMessage(I18n.as("ban.save_failed", FILE));
            return;
        }
        SilkardMod.LOGGER.info("{} saved the {} ban list ({}): {}", player.getName(), type.path, action, list);
        player.sendMessage(I18n.as("ban.saved", type.path, list.size()));
    }

    public static class NBT {
        /**
         * The strings banned in the components of the item with this id; empty when none are set.
         */
        public static List<String> getNbtList(String itemKey) {
            return yml.getStringList("nbt." + itemKey);
        }
    }
}
