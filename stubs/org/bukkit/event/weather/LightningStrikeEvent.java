// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.weather;

/**
 * Cancelling is ignored and Cause has only two of Bukkit's constants.
 */
public class LightningStrikeEvent extends org.bukkit.event.Event implements org.bukkit.event.Cancellable {
    public LightningStrikeEvent(org.bukkit.World world, org.bukkit.entity.LightningStrike bolt, Cause cause) {}
    @Override public boolean isCancelled() { return false; }
    @Override public void setCancelled(boolean cancel) {}
    public enum Cause { ENCHANTMENT, TRIDENT }
}
