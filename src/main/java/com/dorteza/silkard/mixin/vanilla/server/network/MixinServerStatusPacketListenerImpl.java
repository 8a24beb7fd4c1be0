/*
 * Replaces the vanilla status reply with one built from a ServerListPingEvent, so plugins can
 * change the MOTD, player limit and icon, and which players are listed. The event takes a snapshot
 * of the online players as an array; removals through its iterator null out entries in that array,
 * and the sample sent to the client is built from the entries that remain. Once the first request
 * has been answered the vanilla handler is cancelled, and a repeated request on the same
 * connection is left to the vanilla handler.
 */
package com.dorteza.silkard.mixin.vanilla.server.network;

import com.dorteza.silkard.bukkit.BukkitUtils;
import com.dorteza.silkard.injected.network.ContextConnection;
import com.dorteza.silkard.injected.server.ContextMinecraftServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.SharedConstants;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.status.ClientboundStatusResponsePacket;
import net.minecraft.network.protocol.status.ServerStatus;
import net.minecraft.network.protocol.status.ServerboundStatusRequestPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerStatusPacketListenerImpl;
import net.minecraft.server.players.NameAndId;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.util.CraftChatMessage;
import org.bukkit.craftbukkit.util.CraftIconCache;
import org.bukkit.entity.Player;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.util.CachedServerIcon;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerStatusPacketListenerImpl.class)
public abstract class MixinServerStatusPacketListenerImpl {
    @Shadow @Final private Connection connection;

    @Shadow private boolean hasRequestedStatus;

    @Inject(method = "handleStatusRequest", at = @At("HEAD"), cancellable = true)
    private void silkard$handleStatusRequest(ServerboundStatusRequestPacket packet, CallbackInfo info) {
        if (hasRequestedStatus) return;
        hasRequestedStatus = true;
        MinecraftServer server = BukkitUtils.getServer();
        CraftServer craftServer = ((ContextMinecraftServer) server).silkard$server();

        class SilkardPing extends ServerListPingEvent {
            /**
             * Starts with the server's configured icon; setServerIcon only accepts icons that are
             * CraftIconCache instances.
             */
            CraftIconCache icon = craftServer.getServerIcon();
            Object[] players;

            SilkardPing(String hostname, InetAddress address, MinecraftServer server) {
                super(hostname, address, server.getMotd(), server.getPlayerList().getMaxPlayers());
                // A snapshot of the player list as a plain array; removing through the iterator
                // nulls entries here without touching the real list.
                this.players = server.getPlayerList().players.toArray();
            }

            @Override
            public void setServerIcon(CachedServerIcon icon) {
                if (!(icon instanceof CraftIconCache)) {
                    throw new IllegalArgumentException(icon + " was not created by " + CraftServer.class);
                }
                this.icon = (CraftIconCache) icon;
            }

            // Removing through the iterator hides the player from the listed sample
            @Override
            public Iterator<Player> iterator() {
                return new Iterator<Player>() {
                    int i;
                    // Index last returned by next(); the MIN_VALUE start makes remove() before any
                    // next() throw.
                    int ret = Integer.MIN_VALUE;
                    ServerPlayer player;

                    @Override
                    public boolean hasNext() {
                        // A player already found by an earlier hasNext() is kept and returned
                        // without rescanning.
                        if (player != null) return true;
                        final int length = players.length;
                        // Skips nulled entries: with [A, null, B], the first scan finds A and sets
                        // i to 1, the next passes index 1 and finds B at index 2, leaving i at 3.
                        for (int i = this.i; i < length; i++) {
                            final ServerPlayer player = (ServerPlayer) players[i];
                            if (player != null) {
                                this.i = i + 1;
                                this.player = player;
                                return true;
                            }
                        }
                        return false;
                    }

                    @Override
                    public Player next() {
                        if (!hasNext()) throw new NoSuchElementException();
                        ServerPlayer player = this.player;
                        this.player = null;
                        // i already points one past the found player, so i - 1 is its index, e.g.
                        // 2 for B above.
                        ret = i - 1;
                        return player.getBukkitEntity();
                    }

                    @Override
                    public void remove() {
                        final int i = ret;
                        // A second remove() for the same element finds the slot already null and
                        // throws, as the Iterator contract requires.
                        if (i < 0 || players[i] == null) {
                            throw new IllegalStateException();
                        }
                        players[i] = null;
                    }
                };
            }
        }

        SilkardPing event = new SilkardPing(((ContextConnection) this.connection).silkard$hostname(), ((InetSocketAddress) connection.getRemoteAddress()).getAddress(), server);
        craftServer.getPluginManager().callEvent(event);
        List<NameAndId> profiles = new ArrayList<>(event.players.length);
        // Players who disallow listing appear under this fixed anonymous name and id, so they
        // still count in the sample.
        NameAndId anonymous = new NameAndId(new UUID(0L, 0L), "Anonymous Player");
        for (Object p : event.players) {
            if (p != null) {
                ServerPlayer sp = (ServerPlayer) p;
                profiles.add(sp.allowsListing() ? sp.nameAndId() : anonymous);
            }
        }
        // Counts come from the event, but the sample is empty whenever the server hides online
        // players, whatever plugins left in the array.
        ServerStatus.Players sample = new ServerStatus.Players(event.getMaxPlayers(), event.getNumPlayers(), server.hidesOnlinePlayers() ? Collections.emptyList() : profiles);
        // The MOTD takes only the first component of the converted legacy text; the version text
        // joins the mod name and version with the current protocol number, and the favicon is
        // omitted when the icon has no value.
        ServerStatus ping = new ServerStatus(CraftChatMessage.fromString(event.getMotd(), true)[0], Optional.of(sample), Optional.of(new ServerStatus.Version(server.getServerModName() + " " + server.getServerVersion(), SharedConstants.getCurrentVersion().protocolVersion())), event.icon.value != null ? Optional.of(new ServerStatus.Favicon(event.icon.value)) : Optional.empty(), server.enforceSecureProfile());
        connection.send(new ClientboundStatusResponsePacket(ping));
        info.cancel();
    }
}
