// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public abstract class ServerEvent extends Event {
}
