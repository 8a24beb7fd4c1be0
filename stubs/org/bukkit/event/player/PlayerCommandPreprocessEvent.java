// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * getMessage always gives null and cancelling is ignored, unlike Bukkit, which returns the command
 * line and records the flag.
 */
public class PlayerCommandPreprocessEvent extends PlayerEvent implements Cancellable {
    public PlayerCommandPreprocessEvent(Player player, String message, Set<Player> recipients) { super(player); }
    @Override public boolean isCancelled() { return false; }
    @Override public void setCancelled(boolean cancel) {}
    public String getMessage() { return null; }
}
