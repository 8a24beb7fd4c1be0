// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.command;

import net.minecraft.server.rcon.RconConsoleSource;

import org.bukkit.command.CommandSender;

public class CraftRemoteConsoleCommandSender implements CommandSender {
    /**
     * Messages are dropped and the name is null, unlike CraftBukkit.
     */
    public CraftRemoteConsoleCommandSender(RconConsoleSource listener) {}
    @Override public void sendMessage(String message) {}
    @Override public String getName() { return null; }
}
