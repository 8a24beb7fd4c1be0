/*
 * Holds the mod's settings as public statics. load reads config.yml from the mod's config folder,
 * and loadYaml first writes a bundled default when the file is absent. load then copies each flag
 * and the whitelist out of the YAML. Callers read the fields after load; before it every flag is
 * false and the whitelist is empty. Calling load again rereads the file and replaces every value,
 * so it also works as a reload.
 */
package com.dorteza.silkard;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The settings file, config.yml in the config folder. Until load() runs, yml is empty and every flag
 * is off.
 */
public class SilkardConfig {

    /**
     * Replaced by each load with the freshly read file, so other code can read any key from it,
     * not only the flags copied below.
     */
    public static YamlConfiguration yml = new YamlConfiguration();

    public static boolean ban_block_enable;
    public static boolean ban_enchantment_enable;
    public static boolean ban_entity_enable;
    public static boolean no_vanilla_entity_enable;
    // Vanilla entity ids in "minecraft:path" form that stay allowed while no_vanilla_entity_enable is on.
    public static List<String> no_vanilla_entity_whitelist = new ArrayList<>();
    // Each of these three is true when the event is banned.
    public static boolean doFireTick;
    public static boolean explosion;
    public static boolean farmlandTrample;

    /**
     * Silkard's folder inside the Fabric config folder, holding its config and data files.
     */
    public static Path folder() {
        // Resolved on every call from the loader's config dir plus SilkardMod.MOD_ID; nothing is
        // created here, loadYaml creates the folder when it writes a default.
        return FabricLoader.getInstance().getConfigDir().resolve(SilkardMod.MOD_ID);
    }

    public static void load() {
        yml = loadYaml("config.yml");
        // Every key defaults to false, so a missing key, or a file that could not be read, leaves
        // that ban or event switch off.
        ban_block_enable = yml.getBoolean("bans.block", false);
        ban_enchantment_enable = yml.getBoolean("bans.enchantment", false);
        ban_entity_enable = yml.getBoolean("bans.entity", false);
        no_vanilla_entity_enable = yml.getBoolean("no_vanilla_entity.enable", false);
        // An absent key gives an empty list here rather than null, so callers can test membership
        // without a null check.
        no_vanilla_entity_whitelist = yml.getStringList("no_vanilla_entity.whitelist");
        doFireTick = yml.getBoolean("events.fire_tick", false);
        explosion = yml.getBoolean("events.explosion", false);
        farmlandTrample = yml.getBoolean("events.farmland_trample", false);
    }

    /**
     * Reads a YAML file from the config folder. A missing file is first written from the default
     * shipped in the jar under silkard/; if that fails, the configuration comes back empty.
     */
    public static YamlConfiguration loadYaml(String name) {
        Path file = folder().resolve(name);
        // notExists is false when existence cannot be determined, so the default is copied only
        // for a file known to be absent, and an existing file is never overwritten.
        if (Files.notExists(file)) {
            try (InputStream in = SilkardConfig.class.getClassLoader().getResourceAsStream("silkard/" + name)) {
                // With no bundled default of that name nothing is written, and the read below
                // finds no file.
                if (in != null) {
                    // createDirectories does nothing when the folder already exists, so the first
                    // default written creates the whole path.
                    Files.createDirectories(file.getParent());
                    Files.copy(in, file);
                }
            } catch (IOException e) {
                SilkardMod.LOGGER.error("Failed to write the default {}", file, e);
            }
        }
        return YamlConfiguration.loadConfiguration(file.toFile());
    }
}
