// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

public class EntityTypes {
    public static final EntityType<?> STRAY = null;
    public static final EntityType<?> DROWNED = null;
}
