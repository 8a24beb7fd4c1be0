/*
 * Starts and stops the mod's features. init loads the general settings, then the ban lists, then
 * the item database, and marks them running; shutdown clears the running state and the world
 * cache. registerAllCommands adds the world ban command to Bukkit's command map.
 */
package com.dorteza.silkard.feature;

import com.dorteza.silkard.SilkardConfig;
import com.dorteza.silkard.SilkardMod;
import com.dorteza.silkard.feature.ban.BanConfig;
import com.dorteza.silkard.feature.ban.BanWorldCommand;
import com.dorteza.silkard.feature.ban.bans.BanWorld;
import com.dorteza.silkard.feature.item.ItemsConfig;

import org.bukkit.command.CommandMap;

/**
 * Silkard's own features as the server starts and stops: the config, the ban lists, the item
 * database and the Bukkit commands.
 */
public class SilkardPlugin {

    /**
     * Set by init and cleared by shutdown, so shutdown acts only after init and only once per
     * init.
     */
    private static boolean running;

    public static void registerAllCommands(CommandMap commandMap) {
        // Bukkit registers the command under MOD_ID as its fallback prefix, so it can also be
        // typed as the prefix, a colon, then its name.
        commandMap.register(SilkardMod.MOD_ID, new BanWorldCommand());
    }

    public static void init() {
        // Runs first, so the general settings are in place before the ban lists and the item
        // database load.
        SilkardConfig.load();
        BanConfig.load();
        ItemsConfig.init();
        running = true;
        SilkardMod.LOGGER.info("Silkard features loaded from {}", SilkardConfig.folder());
    }

    /**
     * Files are closed as soon as they are read or written, and the item database holds no
     * connection between calls, so only the world ids seen while running are dropped. Does nothing
     * when init never ran.
     */
    public static void shutdown() {
        if (!running) return;
        // Cleared before the cache work, so a second call returns at once.
        running = false;
        BanWorld.CACHE.clear();
        SilkardMod.LOGGER.info("Silkard features stopped");
    }
}
