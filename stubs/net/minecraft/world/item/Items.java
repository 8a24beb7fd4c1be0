// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item;

public class Items {
    /**
     * All null here; Minecraft holds registered items.
     */
    public static final Item ARMOR_STAND = null;
    public static final Item BUCKET = null;
    public static final Item TRIDENT = null;
    public static final Item WATER_BUCKET = null;
    public static final Item WET_SPONGE = null;
}
