// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network;

import io.netty.channel.ChannelFutureListener;

public interface PacketSendListener {
    /**
     * Returns null, unlike Minecraft.
     */
    static ChannelFutureListener thenRun(Runnable runnable) { return null; }
}
