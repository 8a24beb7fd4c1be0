// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Both getters give null and cancelling is ignored, unlike Bukkit, which returns the reason and
 * leave message.
 */
public class PlayerKickEvent extends PlayerEvent implements Cancellable {
    public PlayerKickEvent(Player playerKicked, String kickReason, String leaveMessage) { super(playerKicked); }
    @Override public boolean isCancelled() { return false; }
    @Override public void setCancelled(boolean cancel) {}
    public String getReason() { return null; }
    public String getLeaveMessage() { return null; }
}
