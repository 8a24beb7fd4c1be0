// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

/**
 * getRespawnLocation gives null and RespawnReason has no constants, unlike Bukkit.
 */
public class PlayerRespawnEvent extends PlayerEvent {
    public PlayerRespawnEvent(org.bukkit.entity.Player respawnPlayer, org.bukkit.Location respawnLocation, boolean isBedSpawn, boolean isAnchorSpawn, RespawnReason respawnReason) { super(respawnPlayer); }
    public org.bukkit.Location getRespawnLocation() { return null; }
    public enum RespawnReason {}
}
