// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.util;

import net.minecraft.server.MinecraftServer;

/**
 * Running it does nothing here.
 */
public class ServerShutdownThread extends Thread {
    public ServerShutdownThread(MinecraftServer server) {}
}
