/*
 * Handles the banworld command. It turns away senders that are not players and players without the
 * permission, then parses the single argument as an identifier and passes its full text to
 * BanWorld.addBan.
 */
package com.dorteza.silkard.feature.ban;

import com.dorteza.silkard.feature.ban.bans.BanWorld;
import com.dorteza.silkard.util.I18n;

import java.util.List;

import net.minecraft.resources.Identifier;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /banworld &lt;world id&gt;: adds a world to the world ban list, for players holding the permission.
 * An id without a namespace gets "minecraft:".
 */
public class BanWorldCommand extends Command {

    private static final String PERMISSION = "silkard.command.banworld";

    public BanWorldCommand() {
        super("banworld", "Adds a world to the world ban list", "/banworld <world id>", List.of());
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(I18n.as("command.player_only"));
            return true;
        }
        if (!player.hasPermission(PERMISSION)) {
            player.sendMessage(I18n.as("command.no_permission"));
            return true;
        }
        // Any argument count other than one, or text that tryParse rejects, leads to null and the
        // usage message. toString writes the namespaced form, so the list gets one spelling for a
        // world.
        Identifier world = args.length == 1 ? Identifier.tryParse(args[0]) : null;
        if (world == null) {
            player.sendMessage(I18n.as("command.banworld.usage", commandLabel));
            return true;
        }
        BanWorld.addBan(player, world.toString());
        // Every path returns true, so Bukkit never adds its own usage line after these messages.
        return true;
    }
}
