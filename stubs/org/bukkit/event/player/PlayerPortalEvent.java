// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * getTo gives null and cancelling is ignored, unlike Bukkit, which returns the destination and
 * records the flag.
 */
public class PlayerPortalEvent extends PlayerEvent implements Cancellable {
    public PlayerPortalEvent(Player player, Location from, Location to, PlayerTeleportEvent.TeleportCause cause, int searchRadius, boolean canCreatePortal, int creationRadius) { super(player); }
    public Location getTo() { return null; }
    @Override public boolean isCancelled() { return false; }
    @Override public void setCancelled(boolean cancel) {}
}
