// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage;

public final class LevelResource {
    public static final LevelResource DATA = new LevelResource();
}
