// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server;

import com.dorteza.silkard.injected.server.ContextMinecraftServer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.util.thread.ReentrantBlockableEventLoop;

public abstract class MinecraftServer extends ReentrantBlockableEventLoop<TickTask> implements ContextMinecraftServer {
    public MinecraftServer() { super("Server", false); }
    private PlayerList playerList;
    public PlayerList getPlayerList() { return playerList; }
    public void setPlayerList(PlayerList playerList) { this.playerList = playerList; }
    public net.minecraft.server.level.ServerLevel getLevel(net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> dimension) { return null; }
    public void handleCustomClickAction(net.minecraft.resources.Identifier id, java.util.Optional<net.minecraft.nbt.Tag> payload) {}
    /**
     * Null here, unlike Minecraft's real logger.
     */
    public static final org.slf4j.Logger LOGGER = null;
    public static final net.minecraft.world.level.LevelSettings DEMO_SETTINGS = null;
    public net.minecraft.server.level.ServerLevel overworld() { return null; }
    public net.minecraft.core.RegistryAccess.Frozen registryAccess() { return null; }
    public net.minecraft.network.PacketProcessor packetProcessor() { return null; }
    /**
     * Always false here; Minecraft reports true until shutdown.
     */
    public boolean isRunning() { return false; }
    public String getMotd() { return null; }
    public boolean hidesOnlinePlayers() { return false; }
    public String getServerModName() { return null; }
    public String getServerVersion() { return null; }
    public boolean enforceSecureProfile() { return false; }
    public net.minecraft.server.notifications.NotificationManager notificationManager() { return null; }
    public net.minecraft.commands.Commands getCommands() { return null; }
}
