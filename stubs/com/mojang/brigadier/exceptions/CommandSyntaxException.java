// Stand-in for Mojang's brigadier, which cannot be fetched here: only what Silkard calls.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Takes a plain message, unlike brigadier's, which takes an exception type and a Message.
     */
    public CommandSyntaxException(String message) { super(message); }
}
