// Stand-in for Mojang's brigadier, which cannot be fetched here: only what Silkard calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();
    public RootCommandNode<S> getRoot() { return root; }
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }
    // Input splits on single spaces; at each word a usable literal of that name wins over a usable argument.
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.split(" ", -1)) {
            CommandNode<S> literal = node.getChild(word);
            if (literal instanceof LiteralCommandNode<S> && literal.canUse(source)) { node = literal; continue; }
            CommandNode<S> next = null;
            // Only the first usable argument child is tried, and a word it cannot parse fails the
            // command; brigadier instead tries every child and keeps the best parse.
            for (CommandNode<S> child : node.getChildren()) {
                if (child instanceof ArgumentCommandNode<S, ?> argument && child.canUse(source)) {
                    arguments.put(argument.getName(), argument.getType().parse(word));
                    next = child;
                    break;
                }
            }
            if (next == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            node = next;
        }
        if (node == root || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
