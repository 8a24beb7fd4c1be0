// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import java.util.logging.Logger;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }
    /**
     * Overwrites silently; Bukkit throws if a server is already set.
     */
    public static void setServer(Server server) { Bukkit.server = server; }
    public static UnsafeValues getUnsafe() { return server.getUnsafe(); }
    public static Inventory createInventory(InventoryHolder owner, int size, String title) { return server.createInventory(owner, size, title); }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static Logger getLogger() { return null; }
}
