// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.level;

import com.dorteza.silkard.injected.server.level.ContextServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

public class ServerLevel extends Level implements WorldGenLevel, ContextServerLevel {
    @Override public ServerLevel getLevel() { return this; }
    public net.minecraft.world.level.gamerules.GameRules getGameRules() { return null; }
    public net.minecraft.world.item.crafting.RecipeManager recipeAccess() { return null; }
    public net.minecraft.world.level.portal.PortalForcer getPortalForcer() { return null; }
    public final net.minecraft.world.level.storage.ServerLevelData serverLevelData = null;
    public boolean noSave;
    /**
     * The constructor ignores every argument, unlike Minecraft.
     */
    public ServerLevel(net.minecraft.server.MinecraftServer server, java.util.concurrent.Executor dispatcher, net.minecraft.world.level.storage.LevelStorageSource.LevelStorageAccess levelStorageAccess, net.minecraft.world.level.storage.ServerLevelData serverLevelData, net.minecraft.resources.ResourceKey<Level> dimension, net.minecraft.world.level.dimension.LevelStem levelStem, boolean isDebug, long biomeZoomSeed, java.util.List<net.minecraft.world.level.CustomSpawner> customSpawners, boolean tickTime) {}
    public net.minecraft.world.level.storage.SavedDataStorage getDataStorage() { return null; }
    public net.minecraft.world.level.storage.LevelData.RespawnData getRespawnData() { return null; }
    public ServerChunkCache getChunkSource() { return null; }
    public void close() throws java.io.IOException {}
    public void tick(java.util.function.BooleanSupplier haveTime) {}
    public net.minecraft.world.clock.ServerClockManager clockManager() { return null; }
    public net.minecraft.server.ServerScoreboard getScoreboard() { return null; }
    public net.minecraft.world.level.saveddata.WeatherData getWeatherData() { return null; }
    public long getGameTime() { return 0L; }
    /**
     * Always an empty list here; Minecraft returns the level's current players.
     */
    public java.util.List<ServerPlayer> players() { return java.util.List.of(); }
    public net.minecraft.world.attribute.EnvironmentAttributeSystem environmentAttributes() { return null; }
    public net.minecraft.server.waypoints.ServerWaypointManager getWaypointManager() { return null; }
}
