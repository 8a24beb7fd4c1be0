// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit;

import net.minecraft.server.level.ServerLevel;
import org.bukkit.World;
import org.bukkit.generator.BiomeProvider;
import org.bukkit.generator.ChunkGenerator;

/**
 * Constructor arguments are ignored and getHandle and getPopulators give null, unlike CraftBukkit.
 */
public class CraftWorld implements World {
    public ServerLevel getHandle() { return null; }
    public CraftWorld(ServerLevel world, ChunkGenerator gen, BiomeProvider biomeProvider, World.Environment env) {}
    public java.util.List<org.bukkit.generator.BlockPopulator> getPopulators() { return null; }
}
