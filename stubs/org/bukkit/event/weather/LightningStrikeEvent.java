// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.weather;

public class LightningStrikeEvent {
    public enum Cause { ENCHANTMENT, TRIDENT }
}
