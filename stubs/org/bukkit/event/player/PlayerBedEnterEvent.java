// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * The bed and result are dropped and cancelling is ignored, unlike Bukkit, which keeps them and
 * records the flag.
 */
public class PlayerBedEnterEvent extends PlayerEvent implements Cancellable {
    public PlayerBedEnterEvent(Player who, Block bed, BedEnterResult bedEnterResult) { super(who); }
    @Override public boolean isCancelled() { return false; }
    @Override public void setCancelled(boolean cancel) {}
    public enum BedEnterResult { OK, NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, OTHER_PROBLEM }
}
