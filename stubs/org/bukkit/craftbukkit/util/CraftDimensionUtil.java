// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.util;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class CraftDimensionUtil {
    public static ResourceKey<Level> getMainDimensionKey(Level world) { return null; }
}
