// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage;

public interface ValueInput {
    int getIntOr(String key, int defaultValue);
}
