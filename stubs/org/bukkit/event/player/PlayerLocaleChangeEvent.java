// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * The locale is dropped, while Bukkit keeps it for getLocale.
 */
public class PlayerLocaleChangeEvent extends PlayerEvent {
    public PlayerLocaleChangeEvent(Player who, String locale) { super(who); }
}
