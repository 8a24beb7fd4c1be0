// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.world;

import org.bukkit.World;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class TimeSkipEvent extends Event implements Cancellable {
    private final long skipAmount;
    private boolean cancelled;
    public TimeSkipEvent(World world, SkipReason skipReason, long skipAmount) { this.skipAmount = skipAmount; }
    public long getSkipAmount() { return skipAmount; }
    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { this.cancelled = cancel; }
    public enum SkipReason { COMMAND }
}
