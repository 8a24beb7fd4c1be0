// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();
    void setCancelled(boolean cancel);
}
