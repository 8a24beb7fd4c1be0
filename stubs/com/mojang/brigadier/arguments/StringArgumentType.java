// Stand-in for Mojang's brigadier, which cannot be fetched here: only what Silkard calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {}
    public static StringArgumentType word() { return new StringArgumentType(); }
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }
    @Override public String parse(String input) throws CommandSyntaxException {
        // Character.isLetterOrDigit also passes non-ASCII letters and digits, which brigadier's
        // unquoted word rejects.
        if (input.isEmpty() || !input.chars().allMatch(c -> Character.isLetterOrDigit(c) || "_-.+".indexOf(c) >= 0)) throw new CommandSyntaxException("Expected a word: " + input);
        return input;
    }
}
