// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit;

import net.minecraft.server.level.ServerLevel;
import org.bukkit.World;

public class CraftWorld implements World {
    public ServerLevel getHandle() { return null; }
    public CraftWorld(ServerLevel world) {}
    public java.util.List<org.bukkit.generator.BlockPopulator> getPopulators() { return null; }
}
