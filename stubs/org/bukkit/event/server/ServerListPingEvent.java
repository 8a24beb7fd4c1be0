// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.server;

import java.net.InetAddress;
import java.util.Iterator;

import org.bukkit.entity.Player;
import org.bukkit.util.CachedServerIcon;

/**
 * getMotd gives null, both counts 0, iterator null and setServerIcon does nothing, unlike Bukkit,
 * which returns what was passed in.
 */
public class ServerListPingEvent extends ServerEvent implements Iterable<Player> {
    public ServerListPingEvent(String hostname, InetAddress address, String motd, int maxPlayers) {}
    public String getMotd() { return null; }
    public int getNumPlayers() { return 0; }
    public int getMaxPlayers() { return 0; }
    public void setServerIcon(CachedServerIcon icon) {}
    @Override public Iterator<Player> iterator() { return null; }
}
