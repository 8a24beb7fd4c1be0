// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.server;

import org.bukkit.command.CommandSender;
import org.bukkit.event.Cancellable;

/**
 * Both getters give null and cancelling is ignored, unlike Bukkit, which returns the sender and
 * command.
 */
public class RemoteServerCommandEvent extends ServerEvent implements Cancellable {
    public RemoteServerCommandEvent(CommandSender sender, String command) {}
    @Override public boolean isCancelled() { return false; }
    @Override public void setCancelled(boolean cancel) {}
    public CommandSender getSender() { return null; }
    public String getCommand() { return null; }
}
