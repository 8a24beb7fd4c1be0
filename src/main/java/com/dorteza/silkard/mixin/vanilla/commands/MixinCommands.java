/*
 * Implements dispatchServerCommand for Commands: it looks up the Bukkit sender behind a
 * CommandSourceStack, offers the command to the CraftServer's command map, and runs vanilla
 * performPrefixedCommand only when the map declines.
 */
package com.dorteza.silkard.mixin.vanilla.commands;

import com.dorteza.silkard.injected.commands.ContextCommands;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.CraftServer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Commands.class)
public abstract class MixinCommands implements ContextCommands {

    /**
     * Shadow of vanilla's method, used below as the fallback.
     */
    @Shadow public abstract void performPrefixedCommand(CommandSourceStack source, String command);

    /**
     * A command the Bukkit command map knows (a plugin command) runs there as the source's Bukkit
     * sender; anything else, or a source without a Bukkit sender, goes to vanilla as before.
     */
    @Override
    public void dispatchServerCommand(CommandSourceStack sender, String command) {
        CommandSender bukkitSender = ((MixinCommandSourceStack) sender).silkard$source().getBukkitSender(sender);
        CraftServer server = sender.getLevel().getCraftServer();
        // Command blocks may store the command with or without its leading slash.
        String line = command.startsWith("/") ? command.substring(1) : command;
        // Short-circuits, so the map is never asked when there is no sender or no CraftServer;
        // vanilla gets the command unchanged, slash and all, while the map got the stripped line.
        if (bukkitSender == null || server == null || !server.getCommandMap().dispatch(bukkitSender, line)) {
            this.performPrefixedCommand(sender, command);
        }
    }
}
