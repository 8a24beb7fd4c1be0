// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid WATER = null;
    public static final Fluid LAVA = null;
}
