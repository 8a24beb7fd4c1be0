// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.scoreboard;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;

public final class CraftScoreboardManager {
    public CraftScoreboardManager(MinecraftServer minecraftserver, ServerScoreboard scoreboardServer) {}
}
