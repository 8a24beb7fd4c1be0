// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.level.progress;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public interface LevelLoadListener {
    void start(Stage stage, int totalChunks);
    void update(Stage stage, int readyChunks, int totalChunks);
    void finish(Stage stage);
    void updateFocus(ResourceKey<Level> dimension, ChunkPos pos);
    enum Stage { LOAD_INITIAL_CHUNKS }
}
