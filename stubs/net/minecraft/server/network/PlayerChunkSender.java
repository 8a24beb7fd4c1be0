// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

public class PlayerChunkSender {
    public void sendNextChunks(ServerPlayer player) {}
}
