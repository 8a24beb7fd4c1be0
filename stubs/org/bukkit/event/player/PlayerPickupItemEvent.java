// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * getPlayer gives null and cancelling is ignored, unlike Bukkit, which returns the player and
 * records the flag.
 */
public class PlayerPickupItemEvent extends Event implements Cancellable {
    public PlayerPickupItemEvent(Player player, Item item, int remaining) {}
    public Player getPlayer() { return null; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
