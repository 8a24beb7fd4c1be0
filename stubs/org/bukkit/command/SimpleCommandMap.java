// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Server;

// Commands by lower-cased label, with "prefix:label" and aliases; the first registration of a label wins.
public class SimpleCommandMap implements CommandMap {
    protected final Map<String, Command> knownCommands = new HashMap<>();
    private final Server server;

    public SimpleCommandMap(Server server) {
        this.server = server;
    }

    @Override
    public boolean register(String fallbackPrefix, Command command) {
        String label = command.getName().toLowerCase(Locale.ROOT);
        String prefix = fallbackPrefix.toLowerCase(Locale.ROOT).trim();
        knownCommands.putIfAbsent(prefix + ":" + label, command);
        for (String alias : command.getAliases()) {
            knownCommands.putIfAbsent(alias.toLowerCase(Locale.ROOT), command);
        }
        // Bukkit lets a label displace an existing alias; here it never does.
        return knownCommands.putIfAbsent(label, command) == null;
    }

    @Override
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split(" +");
        Command command = getCommand(parts[0]);
        if (command == null) {
            return false;
        }
        // Exceptions from execute propagate as thrown, where Bukkit wraps them in
        // CommandException.
        command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }

    @Override
    public Command getCommand(String name) {
        return knownCommands.get(name.toLowerCase(Locale.ROOT));
    }
}
