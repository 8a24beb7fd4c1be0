// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.util;

public class Vector {
    /**
     * The coordinates are dropped, unlike Bukkit.
     */
    public Vector(double x, double y, double z) {}
}
