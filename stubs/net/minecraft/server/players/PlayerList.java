// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.players;

import com.dorteza.silkard.injected.server.players.ContextPlayerList;
import java.io.File;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public abstract class PlayerList implements ContextPlayerList {
    private final MinecraftServer server;
    private final UserBanList bans = new UserBanList(new File("banned-players.json"));
    private final IpBanList ipBans = new IpBanList(new File("banned-ips.json"));
    public PlayerList(MinecraftServer server) { this.server = server; }
    public UserBanList getBans() { return bans; }
    public IpBanList getIpBans() { return ipBans; }
    public void sendActivePlayerEffects(ServerPlayer player) {}
    /**
     * Null here, unlike Minecraft, which returns the live player list.
     */
    public java.util.List<ServerPlayer> getPlayers() { return null; }
    /**
     * Always 0 here; Minecraft returns the configured player limit.
     */
    public int getMaxPlayers() { return 0; }
    public void addWorldborderListener(net.minecraft.server.level.ServerLevel level) {}
    public void broadcastAll(net.minecraft.network.protocol.Packet<?> packet) {}
    public void saveAll() {}
    public void removeAll() {}
    public void tick() {}
    public final java.util.List<ServerPlayer> players = null;
}
