// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.plugin.messaging;

import org.bukkit.entity.Player;

public interface Messenger {
    /**
     * Does nothing, unlike Bukkit, which hands the message to registered listeners.
     */
    default void dispatchIncomingMessage(Player source, String channel, byte[] message) {}
}
