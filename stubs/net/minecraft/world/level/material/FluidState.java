// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public final class FluidState {
    public boolean is(TagKey<Fluid> tag) { return false; }
}
