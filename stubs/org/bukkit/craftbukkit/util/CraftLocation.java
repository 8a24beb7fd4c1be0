// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.util;

import net.minecraft.core.BlockPos;
import org.bukkit.Location;
import org.bukkit.World;

/**
 * Every method returns null here, while CraftBukkit returns the converted position.
 */
public final class CraftLocation {
    public static Location toBukkit(BlockPos pos, World world) { return null; }
    public static BlockPos toBlockPosition(Location location) { return null; }
    public static Location toBukkit(BlockPos pos, World world, float yaw, float pitch) { return null; }
    public static Location toBukkit(net.minecraft.world.phys.Vec3 pos, World world, float yaw, float pitch) { return null; }
    public static net.minecraft.world.phys.Vec3 toVec3D(Location location) { return null; }
}
