// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.plugin;

import org.bukkit.event.Event;

public interface PluginManager {
    void callEvent(Event event);
}
