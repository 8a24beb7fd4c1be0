// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage;

public interface WorldData {
    default boolean isDebugWorld() { return false; }
    default void setGameType(net.minecraft.world.level.GameType gameType) {}
}
