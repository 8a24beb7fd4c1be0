// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.level;

public class ChunkLoadCounter {
    public void track(ServerLevel level, Runnable onLoaded) {}
    public int totalChunks() { return 0; }
    public int readyChunks() { return 0; }
    public int pendingChunks() { return 0; }
}
