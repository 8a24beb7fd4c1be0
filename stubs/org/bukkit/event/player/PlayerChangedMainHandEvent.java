// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.MainHand;

/**
 * The new main hand is dropped, while Bukkit keeps it for getMainHand.
 */
public class PlayerChangedMainHandEvent extends PlayerEvent {
    public PlayerChangedMainHandEvent(Player who, MainHand mainHand) { super(who); }
}
