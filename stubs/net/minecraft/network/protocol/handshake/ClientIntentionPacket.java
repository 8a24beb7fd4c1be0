// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.protocol.handshake;

import net.minecraft.network.protocol.Packet;

public class ClientIntentionPacket implements Packet<Object> {
    /**
     * Null and 0 here, unlike Minecraft.
     */
    public String hostName() { return null; }
    public int port() { return 0; }
}
