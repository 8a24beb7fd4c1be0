// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.level;

public enum FullChunkStatus {
    FULL;
    /**
     * Always false here, even FULL against FULL; Minecraft compares ordinals.
     */
    public boolean isOrAfter(FullChunkStatus status) { return false; }
}
