// Stand-in for Mojang's brigadier, which cannot be fetched here: only what Silkard calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Predicate<S> requirement;
    private Command<S> command;
    protected CommandNode(Command<S> command, Predicate<S> requirement) { this.command = command; this.requirement = requirement; }
    public Command<S> getCommand() { return command; }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }
    public CommandNode<S> getChild(String name) { return children.get(name); }
    public boolean canUse(S source) { return requirement.test(source); }
    public abstract String getName();
    // A node under a name already taken merges into the existing one: its command replaces, its children add.
    public void addChild(CommandNode<S> node) {
        CommandNode<S> child = children.get(node.getName());
        if (child == null) { children.put(node.getName(), node); return; }
        if (node.getCommand() != null) child.command = node.getCommand();
        for (CommandNode<S> grandchild : node.getChildren()) child.addChild(grandchild);
    }
}
