// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util;

public class TimeUtil {
    public static final long NANOSECONDS_PER_MILLISECOND = 1000000L;
}
