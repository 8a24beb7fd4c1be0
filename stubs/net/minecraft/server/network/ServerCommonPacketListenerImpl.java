// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.network;

import com.dorteza.silkard.injected.server.network.ContextServerCommonPacketListenerImpl;
import net.minecraft.network.DisconnectionDetails;
import net.minecraft.network.PacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.ConnectionProtocol;

public abstract class ServerCommonPacketListenerImpl implements PacketListener, ContextServerCommonPacketListenerImpl {
    /**
     * Does nothing here, so no packet reaches a client, unlike Minecraft.
     */
    public void send(Packet<?> packet) {}
    public void disconnect(DisconnectionDetails details) {}
    public void onDisconnect(DisconnectionDetails details) {}
    public void suspendFlushing() {}
    public void resumeFlushing() {}
    @Override public ConnectionProtocol protocol() { return null; }
}
