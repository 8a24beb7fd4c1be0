/*
 * Registers /unban through brigadier. unban walks the player ban list and compares each entry's
 * stored name with the argument, ignoring case. It removes the first match by its stored profile
 * and returns 1, or sends a failure and returns 0 when no entry matches.
 */
package com.dorteza.silkard.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.players.NameAndId;
import net.minecraft.server.players.UserBanList;
import net.minecraft.server.players.UserBanListEntry;

/**
 * /unban &lt;name&gt;, like vanilla /pardon: lifts a name ban from the server's player ban list.
 * Needs the permission level of the vanilla ban commands.
 */
public final class UnbanCommand {

    private UnbanCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // word() takes one unquoted token, which player names fit.
        dispatcher.register(Commands.literal("unban")
                .requires(source -> source.hasPermission(Commands.LEVEL_ADMINS))
                .then(Commands.argument("name", StringArgumentType.word())
                        .executes(context -> unban(context.getSource(), StringArgumentType.getString(context, "name")))));
    }

    private static int unban(CommandSourceStack source, String name) {
        UserBanList bans = source.getServer().getPlayerList().getBans();
        // Bans are keyed by profile; the name is matched ignoring case, as player names are.
        for (UserBanListEntry entry : bans.getEntries()) {
            NameAndId user = entry.getUser();
            // Entries without a user are skipped. Example: typing abc matches an entry stored as
            // ABC, and the message shows ABC.
            if (user != null && user.name().equalsIgnoreCase(name)) {
                // Removed by the stored NameAndId, so the entry's own profile is removed, not one
                // built from the typed name.
                bans.remove(user);
                source.sendSuccess(() -> Component.literal("Unbanned " + user.name()), true);
                // Returning at once removes at most one entry per call, and the loop never goes on
                // after the list has changed.
                return 1;
            }
        }
        // Reached only when no entry's name matched.
        source.sendFailure(Component.literal(name + " is not banned"));
        return 0;
    }
}
