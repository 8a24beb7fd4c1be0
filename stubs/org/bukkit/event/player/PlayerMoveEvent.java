// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * getFrom and getTo give null and cancelling is ignored, unlike Bukkit, which returns the
 * locations passed in.
 */
public class PlayerMoveEvent extends PlayerEvent implements Cancellable {
    public PlayerMoveEvent(Player player, Location from, Location to) { super(player); }
    @Override public boolean isCancelled() { return false; }
    @Override public void setCancelled(boolean cancel) {}
    public Location getFrom() { return null; }
    public Location getTo() { return null; }
}
