// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Status has no constants, unlike Bukkit's set of pack states.
 */
public class PlayerResourcePackStatusEvent extends PlayerEvent {
    public PlayerResourcePackStatusEvent(Player who, UUID id, Status resourcePackStatus) { super(who); }
    public enum Status {}
}
