// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util;

public class Mth {
    /**
     * Returns min here, unlike Minecraft, which picks randomly from min to max.
     */
    public static int floor(float value) { return (int) Math.floor(value); }
    public static int randomBetweenInclusive(RandomSource random, int min, int max) { return min; }
    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float frac(float value) { return value - (float) Math.floor(value); }
    public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
}
