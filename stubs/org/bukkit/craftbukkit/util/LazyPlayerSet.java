// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.util;

import java.util.HashSet;

import net.minecraft.server.MinecraftServer;

import org.bukkit.entity.Player;

/**
 * It always stays empty, unlike CraftBukkit's online-player set.
 */
public class LazyPlayerSet extends HashSet<Player> {
    public LazyPlayerSet(MinecraftServer server) {}
}
