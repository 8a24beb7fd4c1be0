// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.commands;

import com.dorteza.silkard.injected.commands.ContextCommands;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class Commands implements ContextCommands {
    public static final int LEVEL_ADMINS = 3;
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
    /**
     * getDispatcher gives null and both perform methods do nothing, unlike Minecraft's, which
     * dispatch and run commands.
     */
    public com.mojang.brigadier.CommandDispatcher<CommandSourceStack> getDispatcher() { return null; }
    public void performCommand(com.mojang.brigadier.ParseResults<CommandSourceStack> command, String commandString) {}
    public void performPrefixedCommand(CommandSourceStack source, String command) {}
}
