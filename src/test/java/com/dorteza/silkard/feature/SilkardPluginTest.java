/*
 * Runs the mod through a whole server lifecycle in a temporary config folder: initialize,
 * SERVER_STARTED, several banworld dispatches, then SERVER_STOPPING and a second shutdown. It
 * checks that an existing config.yml is read and missing files are created. It also checks that
 * banworld refuses the console and players without permission, answers an invalid world id with
 * usage naming the label that was typed, and saves a valid ban both in memory and in bans.yml.
 */
package com.dorteza.silkard.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorteza.silkard.FakeSender;
import com.dorteza.silkard.SilkardConfig;
import com.dorteza.silkard.SilkardMod;
import com.dorteza.silkard.feature.ban.BanConfig;
import com.dorteza.silkard.feature.ban.BanType;
import com.dorteza.silkard.feature.item.ItemsConfig;
import com.dorteza.silkard.util.I18n;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SilkardPluginTest {

    @Test
    void startsServesBanWorldAndStops(@TempDir Path dir) throws Exception {
        // Set first so every file the mod touches lands under the temp dir.
        FabricLoader.getInstance().setConfigDir(dir);
        Path folder = dir.resolve("silkard");
        Files.createDirectories(folder);
        Files.writeString(folder.resolve("config.yml"), "events: {explosion: true}\n");
        CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        new SilkardMod().onInitialize();
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(null);

        // The existing config.yml is read; the missing bans.yml is written from its default.
        assertTrue(SilkardConfig.explosion);
        assertTrue(Files.exists(folder.resolve("bans.yml")));
        // The item store file is created at startup as well.
        assertTrue(Files.exists(folder.resolve("items.db")));
        assertNotNull(ItemsConfig.INSTANCE);

        CommandMap map = server.getCommandMap();
        // The boolean grants permission: the console has it but is refused for not being a player,
        // the guest lacks it.
        FakeSender console = new FakeSender(true);
        FakeSender guest = new FakeSender(false);
        FakeSender admin = new FakeSender(true);
        map.dispatch(console.as(CommandSender.class), "banworld the_nether");
        map.dispatch(guest.as(Player.class), "banworld the_nether");
        // The_Nether is not a valid id because Minecraft ids are lowercase, so the usage reply
        // names the label as typed, silkard:banworld.
        map.dispatch(admin.as(Player.class), "silkard:banworld The_Nether");
        // the_nether is saved as minecraft:the_nether, and the reply reports a list of 1.
        map.dispatch(admin.as(Player.class), "banworld the_nether");
        assertEquals(List.of(I18n.as("command.player_only")), console.messages);
        assertEquals(List.of(I18n.as("command.no_permission")), guest.messages);
        assertEquals(List.of(I18n.as("command.banworld.usage", "silkard:banworld"), I18n.as("ban.saved", "world", 1)), admin.messages);
        assertEquals(List.of("minecraft:the_nether"), BanConfig.getListByType(BanType.WORLD));
        assertTrue(Files.readString(folder.resolve("bans.yml")).contains("minecraft:the_nether"));

        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(null);
        // A stop after the stop finds nothing to close.
        SilkardPlugin.shutdown();
    }
}
