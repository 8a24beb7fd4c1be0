// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
    String getName();
}
