// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

/**
 * The cause is dropped and TeleportCause has fewer constants than Bukkit's.
 */
public class PlayerTeleportEvent extends PlayerMoveEvent {
    public PlayerTeleportEvent(org.bukkit.entity.Player player, org.bukkit.Location from, org.bukkit.Location to, TeleportCause cause) { super(player, from, to); }
    public enum TeleportCause { UNKNOWN, NETHER_PORTAL, END_GATEWAY, PLUGIN }
}
