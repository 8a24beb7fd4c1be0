// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.util;

import net.minecraft.world.phys.Vec3;
import org.bukkit.util.Vector;

/**
 * Both conversions return null, unlike CraftBukkit's.
 */
public final class CraftVector {
    public static Vector toBukkit(Vec3 vec) { return null; }
    public static Vec3 toNMS(Vector vec) { return null; }
}
