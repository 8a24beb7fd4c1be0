// Stand-in for Mojang's brigadier, which cannot be fetched here: only what Silkard calls.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface Command<S> {
    int SINGLE_SUCCESS = 1;
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
