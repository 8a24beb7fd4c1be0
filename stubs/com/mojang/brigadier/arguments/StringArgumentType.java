// Stand-in for Mojang's brigadier, which cannot be fetched here: only what Silkard calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean word;
    private StringArgumentType(boolean word) { this.word = word; }
    public static StringArgumentType word() { return new StringArgumentType(true); }
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }
    @Override public String parse(String input) throws CommandSyntaxException {
        boolean quoted = !word && input.length() >= 2 && input.startsWith("\"") && input.endsWith("\"");
        if (quoted) return input.substring(1, input.length() - 1);
        if (input.isEmpty() || !input.chars().allMatch(c -> Character.isLetterOrDigit(c) || "_-.+".indexOf(c) >= 0)) throw new CommandSyntaxException("Expected " + (word ? "a word" : "a string") + ": " + input);
        return input;
    }
}
