// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util.profiling.metrics.profiling;

public interface MetricsRecorder {
    default boolean isRecording() { return false; }
}
