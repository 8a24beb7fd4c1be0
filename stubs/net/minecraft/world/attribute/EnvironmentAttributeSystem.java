// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.attribute;

import net.minecraft.core.BlockPos;

public class EnvironmentAttributeSystem {
    public void invalidateTickCache() {}
    public <Value> Value getValue(EnvironmentAttribute<Value> attribute, BlockPos pos) { return null; }
}
