/*
 * Adds to the implementing type one method that runs a command string for a given command source
 * stack.
 */
package com.dorteza.silkard.injected.commands;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.commands.CommandSourceStack;

public interface ContextCommands {
    /**
     * Throws ContextStateException unless the implementing class overrides it.
     * Runs a command through the Bukkit command map, falling back to the vanilla dispatcher.
     */
    default void dispatchServerCommand(CommandSourceStack sender, String command) {
        throw new ContextStateException("Not implemented");
    }
}
