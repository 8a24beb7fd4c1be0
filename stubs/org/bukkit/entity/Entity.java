// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.entity;

public interface Entity extends org.bukkit.command.CommandSender {
    org.bukkit.Location getLocation();
    Entity getPassenger();
    /**
     * It returns null here, while Bukkit gives the entity's world.
     */
    default org.bukkit.World getWorld() { return null; }
    default boolean teleport(org.bukkit.Location location, org.bukkit.event.player.PlayerTeleportEvent.TeleportCause cause) { return false; }
}
