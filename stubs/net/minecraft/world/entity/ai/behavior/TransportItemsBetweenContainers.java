// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.core.BlockPos;

public class TransportItemsBetweenContainers {
    public record TransportItemTarget(BlockPos pos) {}
}
