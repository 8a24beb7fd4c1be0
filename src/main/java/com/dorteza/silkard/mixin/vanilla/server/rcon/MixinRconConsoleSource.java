/*
 * Gives RconConsoleSource a stored socket address through ContextRconConsoleSource, writes
 * sendMessage text into the source's shadowed output buffer, and exposes a Bukkit
 * CraftRemoteConsoleCommandSender that wraps this source.
 */
package com.dorteza.silkard.mixin.vanilla.server.rcon;

import com.dorteza.silkard.injected.server.rcon.ContextRconConsoleSource;

import java.net.SocketAddress;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.rcon.RconConsoleSource;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.command.CraftRemoteConsoleCommandSender;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(RconConsoleSource.class)
public class MixinRconConsoleSource implements ContextRconConsoleSource {

    @Shadow @Final private StringBuffer buffer;
    @Unique private SocketAddress silkard$address;
    @Unique private CraftRemoteConsoleCommandSender silkard$remoteConsole;

    @Override
    public SocketAddress silkard$socketAddress() {
        return silkard$address;
    }

    @Override
    public void silkard$setSocketAddress(SocketAddress address) {
        silkard$address = address;
    }

    @Override
    public void sendMessage(String message) {
        // Text is appended with no separator, so consecutive messages run together in the buffer.
        buffer.append(message);
    }

    @Override
    public CommandSender getBukkitSender(CommandSourceStack wrapper) {
        // The sender is created on the first request and reused after that, and the wrapper
        // argument is ignored. The cast through Object is needed because the compiler sees this as
        // the mixin type, not as RconConsoleSource.
        if (silkard$remoteConsole == null) {
            silkard$remoteConsole = new CraftRemoteConsoleCommandSender((RconConsoleSource) (Object) this);
        }
        return silkard$remoteConsole;
    }
}
