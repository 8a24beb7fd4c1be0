// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit;

import java.io.File;

import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.players.PlayerList;

import org.bukkit.Server;
import org.bukkit.UnsafeValues;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.inventory.CraftInventoryCustom;
import org.bukkit.craftbukkit.scheduler.CraftScheduler;
import org.bukkit.craftbukkit.scoreboard.CraftScoreboardManager;
import org.bukkit.craftbukkit.util.CraftIconCache;
import org.bukkit.craftbukkit.util.CraftMagicNumbers;
import org.bukkit.generator.BiomeProvider;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginLoadOrder;
import org.bukkit.plugin.messaging.Messenger;

public class CraftServer implements Server {
    private final SimpleCommandMap commandMap = new SimpleCommandMap(this);

    @Override public SimpleCommandMap getCommandMap() { return commandMap; }
    @Override public UnsafeValues getUnsafe() { return CraftMagicNumbers.INSTANCE; }
    @Override public Inventory createInventory(InventoryHolder owner, int size, String title) { return new CraftInventoryCustom(owner, size, title); }
    private DedicatedServer console;
    public CraftScoreboardManager scoreboardManager;
    public CraftServer() {}
    public CraftServer(DedicatedServer console, PlayerList playerList) { this.console = console; }
    public DedicatedServer getServer() { return console; }
    /**
     * From here on the getters give null, false or 0 and the plugin methods do nothing, where
     * CraftBukkit returns the live server's objects and state.
     */
    public CraftScheduler getScheduler() { return null; }
    public void loadPlugins() {}
    public void enablePlugins(PluginLoadOrder type) {}
    public void disablePlugins() {}
    public boolean getAllowNether() { return false; }
    public boolean getAllowEnd() { return false; }
    public File getWorldContainer() { return null; }
    public ChunkGenerator getGenerator(String world) { return null; }
    public BiomeProvider getBiomeProvider(String world) { return null; }
    public void addWorld(World world) {}
    /**
     * Always false without consulting the command map, where CraftBukkit dispatches through it.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) { return false; }
    public long getConnectionThrottle() { return 0; }
    public CraftIconCache getServerIcon() { return null; }
    public Messenger getMessenger() { return null; }
    public boolean isPrimaryThread() { return false; }
}
