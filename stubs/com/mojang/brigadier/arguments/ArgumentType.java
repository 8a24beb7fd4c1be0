// Stand-in for Mojang's brigadier, which cannot be fetched here: only what Silkard calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

// Here the dispatcher splits input on spaces and hands each argument one word.
public interface ArgumentType<T> {
    /**
     * parse takes one word as a String in this stub, while brigadier's parse reads from a
     * StringReader.
     */
    T parse(String word) throws CommandSyntaxException;
}
