// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block.entity;

import java.util.List;

public record BannerPatternLayers(List<BannerPatternLayers.Layer> layers) {
    public record Layer() {}
}
