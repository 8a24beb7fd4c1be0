// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util.profiling;

public final class Profiler {
    /**
     * Null here; Minecraft gives an inactive profiler rather than null.
     */
    public static ProfilerFiller get() { return null; }
}
