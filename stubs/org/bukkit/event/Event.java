// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event;

public abstract class Event {
    public enum Result { DENY, DEFAULT, ALLOW }
}
