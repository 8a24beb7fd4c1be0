// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.generator;

import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.ServerLevelData;

import org.bukkit.World;
import org.bukkit.generator.WorldInfo;

public class CraftWorldInfo implements WorldInfo {
    /**
     * Ignores its arguments, which CraftBukkit keeps as the world's details.
     */
    public CraftWorldInfo(ServerLevelData worldDataServer, WorldOptions worldOptions, LevelStorageSource.LevelStorageAccess session, World.Environment environment, DimensionType dimensionManager) {}
}
