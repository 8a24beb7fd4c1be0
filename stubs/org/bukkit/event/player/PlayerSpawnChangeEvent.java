// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

/**
 * getNewSpawn gives null, isForced false and cancelling is ignored, unlike Bukkit, which returns
 * the values passed in; Cause holds only UNKNOWN.
 */
public class PlayerSpawnChangeEvent extends PlayerEvent implements org.bukkit.event.Cancellable {
    public PlayerSpawnChangeEvent(org.bukkit.entity.Player player, org.bukkit.Location newSpawn, boolean forced, Cause cause) { super(player); }
    @Override public boolean isCancelled() { return false; }
    @Override public void setCancelled(boolean cancel) {}
    public org.bukkit.Location getNewSpawn() { return null; }
    public boolean isForced() { return false; }
    public enum Cause { UNKNOWN }
}
