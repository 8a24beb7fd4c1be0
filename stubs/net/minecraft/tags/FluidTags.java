// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.tags;

import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    public static final TagKey<Fluid> WATER = new TagKey<>();
}
