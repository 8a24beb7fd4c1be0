// Stand-in for Spigot, which cannot be fetched here: only what Silkard calls.
package org.spigotmc;

public class WatchdogThread {
    /**
     * Does nothing, unlike Spigot, which records the tick time.
     */
    public static void tick() {}
}
