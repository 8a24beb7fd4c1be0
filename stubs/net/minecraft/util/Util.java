// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util;

public class Util {
    /**
     * Always 0 here; Minecraft reads a running nanosecond clock.
     */
    public static long getNanos() { return 0; }
}
