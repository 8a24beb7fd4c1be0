/*
 * Supplies a default Bukkit sender lookup for a CommandSourceStack that returns null, so callers
 * must handle null.
 */
package com.dorteza.silkard.injected.commands;

import net.minecraft.commands.CommandSourceStack;

import org.bukkit.command.CommandSender;

public interface ContextCommandSource {
    default CommandSender getBukkitSender(final CommandSourceStack wrapper) {
        return null;
    }
}
