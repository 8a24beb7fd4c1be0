// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.command;

public interface CommandMap {
    boolean register(String fallbackPrefix, Command command);
    boolean dispatch(CommandSender sender, String commandLine);
    Command getCommand(String name);
}
