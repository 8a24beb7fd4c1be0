// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network;

import com.dorteza.silkard.injected.network.ContextConnection;

import io.netty.channel.ChannelFutureListener;

import java.net.SocketAddress;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public class Connection implements ContextConnection {
    /**
     * No address, sends and disconnects do nothing, and isConnected is always false here, unlike a
     * live Minecraft connection.
     */
    public SocketAddress getRemoteAddress() { return null; }
    public void send(Packet<?> packet) {}
    public void send(Packet<?> packet, ChannelFutureListener listener) {}
    public void disconnect(Component message) {}
    public void disconnect(DisconnectionDetails details) {}
    public boolean isConnected() { return false; }
    public void setReadOnly() {}
    public void handleDisconnection() {}
}
