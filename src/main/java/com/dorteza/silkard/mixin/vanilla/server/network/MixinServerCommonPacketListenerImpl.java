/*
 * Extends the server's shared packet listener so plugin-facing code can reach the player, the
 * CraftBukkit server and the connection, and routes selected packets through Bukkit. The
 * constructor hook caches the CraftServer, and many of the player-dependent hooks return early
 * until silkard$setPlayer has supplied a player. Custom payloads, resource pack replies, cookie
 * responses and click actions are forwarded to the plugin layer, and outgoing packets are checked
 * on send. Disconnects are moved onto the primary thread, passed through a PlayerKickEvent and
 * then carried out by silkard$disconnect0 in place of the vanilla body.
 */
package com.dorteza.silkard.mixin.vanilla.server.network;

import com.google.common.base.Charsets;
import com.dorteza.silkard.injected.network.ContextDiscardedPayload;
import com.dorteza.silkard.injected.server.ContextMinecraftServer;
import com.dorteza.silkard.injected.server.level.ContextServerPlayer;
import com.dorteza.silkard.injected.server.network.ContextServerCommonPacketListenerImpl;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelFutureListener;

import java.util.concurrent.ExecutionException;

import net.minecraft.ChatFormatting;
import net.minecraft.network.Connection;
import net.minecraft.network.ConnectionProtocol;
import net.minecraft.network.DisconnectionDetails;
import net.minecraft.network.PacketListener;
import net.minecraft.network.PacketSendListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketUtils;
import net.minecraft.network.protocol.common.ClientboundDisconnectPacket;
import net.minecraft.network.protocol.common.ServerboundCustomClickActionPacket;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.ServerboundKeepAlivePacket;
import net.minecraft.network.protocol.common.ServerboundResourcePackPacket;
import net.minecraft.network.protocol.common.custom.DiscardedPayload;
import net.minecraft.network.protocol.cookie.ServerboundCookieResponsePacket;
import net.minecraft.network.protocol.game.ClientboundSetDefaultSpawnPositionPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.CommonListenerCookie;
import net.minecraft.server.network.ServerCommonPacketListenerImpl;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.craftbukkit.util.CraftChatMessage;
import org.bukkit.craftbukkit.util.CraftLocation;
import org.bukkit.craftbukkit.util.Waitable;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;
import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerCommonPacketListenerImpl.class)
public abstract class MixinServerCommonPacketListenerImpl implements ContextServerCommonPacketListenerImpl, CraftPlayer.TransferCookieConnection {

    @Shadow @Final private static Logger LOGGER;
    @Shadow @Final protected MinecraftServer server;
    @Shadow @Final protected Connection connection;
    @Shadow private boolean transferred;

    /**
     * Set through silkard$setProcessedDisconnect; once true, silkard$disconnect cancels every
     * later disconnect request for this listener that has a player and CraftServer.
     */
    @Unique public boolean processedDisconnect;
    /**
     * Stays null until silkard$setPlayer is called, which keeps the payload, resource pack,
     * cookie, send and kick hooks from doing their Bukkit work.
     */
    @Unique public ServerPlayer player;
    @Unique public CraftServer cserver;

    @Shadow public abstract void send(Packet<?> packet);

    @Shadow public abstract void disconnect(Component message);

    @Inject(method = "<init>", at = @At("TAIL"))
    private void silkard$init(MinecraftServer server, Connection connection, CommonListenerCookie cookie, CallbackInfo info) {
        this.cserver = ((ContextMinecraftServer) server).silkard$server();
    }

    @Override
    public boolean silkard$processedDisconnect() {
        return processedDisconnect;
    }

    @Override
    public void silkard$setProcessedDisconnect(boolean processedDisconnect) {
        this.processedDisconnect = processedDisconnect;
    }

    @Override
    public MinecraftServer silkard$server() {
        return server;
    }

    @Override
    public ServerPlayer silkard$player() {
        return player;
    }

    @Override
    public void silkard$setPlayer(ServerPlayer player) {
        this.player = player;
        // Also hands this listener to the player as its transfer-cookie connection; a null player
        // only clears the field.
        if (player != null) ((ContextServerPlayer) player).silkard$transferCookieConnection(this);
    }

    @Override
    public CraftPlayer getCraftPlayer() {
        return player != null ? player.getBukkitEntity() : null;
    }

    @Override
    public boolean isTransferred() {
        return transferred;
    }

    @Override public ConnectionProtocol getProtocol() {
        return ((PacketListener) this).protocol();
    }


    @Override
    public void sendPacket(Packet<?> packet) {
        send(packet);
    }

    @Override
    public void kickPlayer(Component reason) {
        disconnect(reason);
    }

    @Override
    public boolean isDisconnected() {
        // Reports disconnected only once a player exists, has finished joining and the channel is
        // closed, so a closed channel during joining still reads as connected.
        return player != null && !((ContextServerPlayer) player).silkard$joining() && !connection.isConnected();
    }

    @Inject(method = "handleKeepAlive", at = @At("HEAD"))
    private void silkard$ensureKeepAliveThread(ServerboundKeepAlivePacket packet, CallbackInfo info) {
        // Moves keep-alive handling onto the player's level thread; without a player the vanilla
        // code runs on whatever thread called it.
        if (player != null) PacketUtils.ensureRunningOnSameThread(packet, (ServerCommonPacketListenerImpl) (Object) this, player.level());
    }

    private static final Identifier silkard$CUSTOM_REGISTER = Identifier.withDefaultNamespace("register");
    private static final Identifier silkard$CUSTOM_UNREGISTER = Identifier.withDefaultNamespace("unregister");

    @Inject(method = "handleCustomPayload", at = @At("HEAD"))
    private void silkard$customPayload(ServerboundCustomPayloadPacket packet, CallbackInfo info) {
        // Only payloads the game did not decode into a known type carry raw bytes for plugins;
        // typed payloads skip all of this.
        if (packet.payload() instanceof DiscardedPayload dp) {
            if (player == null || cserver == null) return;
            PacketUtils.ensureRunningOnSameThread(packet, (ServerCommonPacketListenerImpl) (Object) this, player.level());
            Identifier identifier = packet.payload().type().id();
            ByteBuf payload = ((ContextDiscardedPayload) dp).silkard$data();
            if (identifier.equals(silkard$CUSTOM_REGISTER)) {
                try {
                    // The body is a list of channel names separated by NUL characters, e.g.
                    // "a:b\0c:d" registers a:b and c:d; any exception while decoding or adding
                    // disconnects the client.
                    String channels = payload.toString(Charsets.UTF_8);
                    for (String channel : channels.split("\0")) {
                        getCraftPlayer().addChannel(channel);
                    }
                } catch (Exception ex) {
                    LOGGER.error("Couldn't register custom payload", ex);
                    this.disconnect(Component.literal("Invalid payload REGISTER!"));
                }
            } else if (identifier.equals(silkard$CUSTOM_UNREGISTER)) {
                try {
                    String channels = payload.toString(Charsets.UTF_8);
                    for (String channel : channels.split("\0")) {
                        getCraftPlayer().removeChannel(channel);
                    }
                } catch (Exception ex) {
                    LOGGER.error("Couldn't unregister custom payload", ex);
                    this.disconnect(Component.literal("Invalid payload UNREGISTER!"));
                }
            } else {
                try {
                    // Copies every readable byte, which advances the buffer's reader index, and
                    // hands the array to the Bukkit messenger under the full identifier string.
                    byte[] data = new byte[payload.readableBytes()];
                    payload.readBytes(data);
                    cserver.getMessenger().dispatchIncomingMessage(player.getBukkitEntity(), identifier.toString(), data);
                } catch (Exception ex) {
                    LOGGER.error("Couldn't dispatch custom payload", ex);
                    this.disconnect(Component.literal("Invalid custom payload!"));
                }
            }
        }
    }

    @Inject(method = "handleCustomClickAction", at = @At("HEAD"), cancellable = true)
    private void silkard$customClickAction(ServerboundCustomClickActionPacket packet, CallbackInfo info) {
        // Handles the click on the server's packet processor and cancels the vanilla method, so
        // only the server's handleCustomClickAction sees the packet.
        PacketUtils.ensureRunningOnSameThread(packet, (ServerCommonPacketListenerImpl) (Object) this, server.packetProcessor());
        ((ContextMinecraftServer) server).handleCustomClickAction(packet.id(), packet.payload(), player);
        info.cancel();
    }

    @Inject(method = "handleResourcePackResponse", at = @At("TAIL"))
    private void silkard$resourcePackStatus(ServerboundResourcePackPacket packet, CallbackInfo info) {
        if (player != null && cserver != null) {
            // Maps the vanilla action to the Bukkit status by ordinal, so both enums must list
            // their states in the same order; this fires after vanilla has processed the reply.
            cserver.getPluginManager().callEvent(new PlayerResourcePackStatusEvent(getCraftPlayer(), packet.id(), PlayerResourcePackStatusEvent.Status.values()[packet.action().ordinal()]));
        }
    }

    @Inject(method = "handleCookieResponse", at = @At("HEAD"), cancellable = true)
    private void silkard$cookieResponse(ServerboundCookieResponsePacket packet, CallbackInfo info) {
        PacketUtils.ensureRunningOnSameThread(packet, (ServerCommonPacketListenerImpl) (Object) this, server.packetProcessor());
    // Vanilla handling is skipped only when the Bukkit player reports it consumed the cookie
    // response; otherwise the original method continues.
    if (player != null && player.getBukkitEntity().handleCookieResponse(packet)) info.cancel();
    }

    // Raises the keep-alive timeout from 15 to 25 seconds
    @ModifyConstant(method = "keepConnectionAlive", constant = @Constant(longValue = 15000L))
    private long silkard$keepAliveTimeout(long original) {
        return 25000L;
    }

    @Inject(method = "send(Lnet/minecraft/network/protocol/Packet;Lio/netty/channel/ChannelFutureListener;)V", at = @At("HEAD"), cancellable = true)
    private void silkard$send(Packet<?> packet, ChannelFutureListener listener, CallbackInfo info) {
        // A null packet is dropped here instead of reaching the connection.
        if (packet == null) {
            info.cancel();
            return;
        }
        // Records the new default spawn as the player's compass target, converting the block
        // position in the player's current Bukkit world, before the packet is sent as usual.
        if (packet instanceof ClientboundSetDefaultSpawnPositionPacket spawn && player != null) {
            ((ContextServerPlayer) player).silkard$compassTarget(CraftLocation.toBukkit(spawn.respawnData().pos(), getCraftPlayer().getWorld()));
        }
    }

    @Inject(method = "disconnect(Lnet/minecraft/network/DisconnectionDetails;)V", at = @At("HEAD"), cancellable = true)
    private void silkard$disconnect(DisconnectionDetails details, CallbackInfo info) {
        // Without a player or CraftServer the vanilla disconnect runs unchanged.
        if (player == null || cserver == null) return;
        if (processedDisconnect) {
            info.cancel();
            return;
        }
        // Off the primary thread the same disconnect is queued for the main loop and this thread
        // blocks until it has run there; the queued call takes the main-thread path below, and
        // this call is cancelled so vanilla does not disconnect a second time.
        if (!cserver.isPrimaryThread()) {
            ServerCommonPacketListenerImpl self = (ServerCommonPacketListenerImpl) (Object) this;
            Waitable<Void> waitable = new Waitable<>() {
                @Override
                protected Void evaluate() {
                    self.disconnect(details);
                    return null;
                }
            };
            ((ContextMinecraftServer) this.server).silkard_processQueue().add(waitable);
            try {
                waitable.get();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the queued disconnect may still run later on the
                // main thread.
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                throw new RuntimeException(e);
            }
            info.cancel();
            return;
        }
        String leaveMessage = ChatFormatting.YELLOW + player.getScoreboardName() + " left the game.";
        PlayerKickEvent event = new PlayerKickEvent(player.getBukkitEntity(), CraftChatMessage.fromComponent(details.reason()), leaveMessage);
        // When the server is no longer running the event is not fired, so it cannot be cancelled
        // and its original reason and leave message are used.
        if (cserver.getServer().isRunning()) cserver.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            info.cancel();
            return;
        }
        ((ContextServerPlayer) player).silkard$setKickLeaveMessage(event.getLeaveMessage());
        // Rebuilds the details from the possibly plugin-changed reason, taking the first component
        // of the converted legacy text, and keeps the original report and bug link.
        silkard$disconnect0(new DisconnectionDetails(CraftChatMessage.fromString(event.getReason(), true)[0], details.report(), details.bugReportLink()));
        info.cancel();
    }

    @Unique
    private void silkard$disconnect0(DisconnectionDetails details) {
        // The close is deferred to the send listener so the client receives the reason before the
        // channel shuts.
        this.connection.send(new ClientboundDisconnectPacket(details.reason()), PacketSendListener.thenRun(() -> {
            this.connection.disconnect(details);
        }));
        ((ServerCommonPacketListenerImpl) (Object) this).onDisconnect(details);
        // Marks the connection read-only after onDisconnect, then schedules handleDisconnection on
        // the server thread rather than running it inline.
        this.connection.setReadOnly();
        this.server.execute(this.connection::handleDisconnection);
    }
}
