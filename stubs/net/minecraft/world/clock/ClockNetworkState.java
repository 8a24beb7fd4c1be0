// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.clock;

public record ClockNetworkState(long totalTicks, float partialTick, float rate) {
}
