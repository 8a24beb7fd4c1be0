// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage;

public interface ValueOutput {
    void putInt(String key, int value);
}
