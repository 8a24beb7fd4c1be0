// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * getPlayer always gives null, unlike Bukkit, which returns the player passed in, so every
 * subclass here has no player.
 */
public abstract class PlayerEvent extends Event {
    public PlayerEvent(Player who) {}
    public final Player getPlayer() { return null; }
}
