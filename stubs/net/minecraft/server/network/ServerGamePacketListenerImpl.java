// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.network;

import com.dorteza.silkard.injected.server.network.ContextServerGamePacketListenerImpl;

public class ServerGamePacketListenerImpl extends ServerCommonPacketListenerImpl implements ContextServerGamePacketListenerImpl {
    /**
     * Null here; Minecraft gives each connection its own sender.
     */
    public final PlayerChunkSender chunkSender = null;
    public void resetPosition() {}
}
