/*
 * Hooks the handshake stage to remember the host name and port the client connected with, and to
 * rate-limit logins per remote IP address. handleIntention stores the host string on the
 * connection before vanilla continues, and beginLogin consults a static map of last-attempt times
 * shared by every handshake listener, guarded by synchronizing on that map. A login arriving too
 * soon after the previous one from the same address is answered with a login-disconnect packet and
 * the vanilla login is cancelled.
 */
package com.dorteza.silkard.mixin.vanilla.server.network;

import com.dorteza.silkard.injected.network.ContextConnection;
import com.dorteza.silkard.injected.server.ContextMinecraftServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.handshake.ClientIntentionPacket;
import net.minecraft.network.protocol.login.ClientboundLoginDisconnectPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerHandshakePacketListenerImpl;

import org.apache.logging.log4j.LogManager;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerHandshakePacketListenerImpl.class)
public class MixinServerHandshakePacketListenerImpl {

    /**
     * Last login attempt time in milliseconds per address, shared across all connections.
     */
    @Unique private static final Map<InetAddress, Long> silkard$throttleTracker = new HashMap<>();
    /**
     * Counts accepted attempts since the last sweep; only changed while holding the map's lock.
     */
    @Unique private static int silkard$throttleCounter = 0;

    @Shadow @Final private Connection connection;
    @Shadow @Final private MinecraftServer server;

    @Inject(method = "handleIntention", at = @At("HEAD"))
    private void silkard$hostname(ClientIntentionPacket packet, CallbackInfo info) {
        ((ContextConnection) this.connection).silkard$setHostName(packet.hostName() + ":" + packet.port());
    }

    @Inject(method = "beginLogin", at = @At("HEAD"), cancellable = true)
    private void silkard$throttle(ClientIntentionPacket packet, boolean transfer, CallbackInfo info) {
        try {
            long currentTime = System.currentTimeMillis();
            long connectionThrottle = ((ContextMinecraftServer) this.server).silkard$server().getConnectionThrottle();
            InetAddress address = ((InetSocketAddress) this.connection.getRemoteAddress()).getAddress();
            synchronized (silkard$throttleTracker) {
                // Example with a throttle of 4000 ms: attempts at 1000 and 3000 differ by 2000, so
                // the second is refused, and its time is still recorded, so each early retry
                // pushes the window forward again. One fixed local address is never throttled.
                if (silkard$throttleTracker.containsKey(address) && !"127.0.0.1".equals(address.getHostAddress()) && currentTime - silkard$throttleTracker.get(address) < connectionThrottle) {
                    silkard$throttleTracker.put(address, currentTime);
                    Component message = Component.literal("Connection throttled! Please wait before reconnecting.");
                    this.connection.send(new ClientboundLoginDisconnectPacket(message));
                    this.connection.disconnect(message);
                    info.cancel();
                    return;
                }
                silkard$throttleTracker.put(address, currentTime);
                silkard$throttleCounter++;
                // Periodically drop entries whose throttle window has passed
                if (silkard$throttleCounter > 200) {
                    silkard$throttleCounter = 0;
                    // Runs on the 201st accepted attempt since the last sweep and removes entries
                    // older than the throttle window; refused attempts do not advance the counter.
                    silkard$throttleTracker.entrySet().removeIf(entry -> currentTime - entry.getValue() > connectionThrottle);
                }
            }
        } catch (Throwable throwable) {
            // Any failure, such as a remote address that is not an internet socket address, is
            // logged at debug level and the login goes ahead unthrottled.
            LogManager.getLogger().debug("Failed to check connection throttle", throwable);
        }
    }
}
