package com.dorteza.silkard.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;

/**
 * Registers extra commands on the vanilla dispatcher.
 * Each registers only if the name is free, so it never replaces an existing command.
 */
public final class SilkardCommands {

    private SilkardCommands() {
    }

    /**
     * Each name is checked separately, so one command can register while the other name is already
     * taken.
     */
    public static void registerVanilla(CommandDispatcher<CommandSourceStack> dispatcher) {
        if (dispatcher.getRoot().getChild("unban") == null) {
            UnbanCommand.register(dispatcher);
        }
        if (dispatcher.getRoot().getChild("unban-ip") == null) {
            UnBanIpCommand.register(dispatcher);
        }
    }
}
