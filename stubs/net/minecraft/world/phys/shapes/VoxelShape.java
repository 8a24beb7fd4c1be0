// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public abstract class VoxelShape {
    public List<AABB> toAabbs() { return null; }
}
