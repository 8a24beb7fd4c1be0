// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.level;

import com.dorteza.silkard.injected.server.level.ContextServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.server.MinecraftServer;

public abstract class ServerPlayer extends Player implements ContextServerPlayer {
    protected ServerPlayer(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    public record RespawnConfig(LevelData.RespawnData respawnData, boolean forced) {}
    public MinecraftServer server;
    public net.minecraft.server.network.ServerGamePacketListenerImpl connection;
    /**
     * Null here; Minecraft returns the player's level.
     */
    @Override public ServerLevel level() { return null; }
    public int awardRecipes(java.util.Collection<net.minecraft.world.item.crafting.RecipeHolder<?>> recipes) { return 0; }
    public void triggerRecipeCrafted(net.minecraft.world.item.crafting.RecipeHolder<?> recipe, java.util.List<net.minecraft.world.item.ItemStack> items) {}
    public RespawnConfig getRespawnConfig() { return null; }
    public void setRespawnPosition(RespawnConfig respawnConfig, boolean showMessage) {}
    /**
     * Always false here; Minecraft follows the client's setting.
     */
    public boolean allowsListing() { return false; }
    public void teleportSetPosition(net.minecraft.world.entity.PositionMoveRotation destination, java.util.Set<net.minecraft.world.entity.Relative> relatives) {}
    public record RespawnPosAngle(net.minecraft.world.phys.Vec3 position, float yaw, float pitch) {}
    public net.minecraft.stats.ServerRecipeBook getRecipeBook() { return null; }
}
