/*
 * Registers /unban-ip through brigadier. unban checks the server's IP ban list for the given
 * address, removes the entry and reports success with result 1, or sends a failure with result 0
 * when the address is not listed.
 */
package com.dorteza.silkard.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.players.IpBanList;

/**
 * /unban-ip &lt;address&gt;, like vanilla /pardon-ip: lifts an address ban from the server's IP
 * ban list. Needs the permission level of the vanilla ban commands.
 */
public final class UnBanIpCommand {

    private UnBanIpCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // word() takes one unquoted token of letters, digits and _ - . +, so a dotted address
        // parses as a single argument.
        dispatcher.register(Commands.literal("unban-ip")
                .requires(source -> source.hasPermission(Commands.LEVEL_ADMINS))
                .then(Commands.argument("address", StringArgumentType.word())
                        .executes(context -> unban(context.getSource(), StringArgumentType.getString(context, "address")))));
    }

    private static int unban(CommandSourceStack source, String address) {
        IpBanList bans = source.getServer().getPlayerList().getIpBans();
        // Checked first, so an unlisted address gets a failure message and result 0 instead of a
        // silent removal.
        if (!bans.isBanned(address)) {
            source.sendFailure(Component.literal(address + " is not banned"));
            return 0;
        }
        bans.remove(address);
        // The true flag also broadcasts the message to other operators; the supplier builds the
        // text only when it is sent.
        source.sendSuccess(() -> Component.literal("Unbanned " + address), true);
        return 1;
    }
}
