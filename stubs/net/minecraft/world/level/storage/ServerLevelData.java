// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage;

public interface ServerLevelData extends LevelData {
    default LevelData.RespawnData getRespawnData() { return null; }
    default void setSpawn(LevelData.RespawnData respawnData) {}
    default boolean isInitialized() { return false; }
    default void setInitialized(boolean initialized) {}
}
