// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.server;

/**
 * LoadType lacks Bukkit's RELOAD.
 */
public class ServerLoadEvent extends ServerEvent {
    public ServerLoadEvent(LoadType type) {}
    public enum LoadType { STARTUP }
}
