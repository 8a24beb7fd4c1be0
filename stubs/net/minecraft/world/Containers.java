// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    /**
     * No-op here; Minecraft spawns item entities.
     */
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {}
    public static void dropContents(Level level, net.minecraft.world.entity.Entity entity, Container container) {}
}
