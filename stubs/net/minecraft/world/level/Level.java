// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level;

import com.dorteza.silkard.injected.world.level.ContextLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor, ContextLevel {
    public RandomSource getRandom() { return null; }
    /**
     * Never adds anything and returns false, unlike Minecraft.
     */
    public boolean addFreshEntity(Entity entity) { return false; }
    /**
     * Null in this stub; Minecraft returns a list, possibly empty.
     */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) { return null; }
    public static final net.minecraft.resources.ResourceKey<Level> OVERWORLD = null;
    public static final net.minecraft.resources.ResourceKey<Level> NETHER = null;
    public net.minecraft.server.MinecraftServer getServer() { return null; }
    public net.minecraft.world.level.border.WorldBorder getWorldBorder() { return null; }
    public net.minecraft.world.level.dimension.DimensionType dimensionType() { return null; }
    public void blockEntityChanged(net.minecraft.core.BlockPos pos) {}
    public void updateNeighbourForOutputSignal(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.Block block) {}
    public void sendBlockUpdated(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState oldState, net.minecraft.world.level.block.state.BlockState newState, int flags) {}
    public net.minecraft.resources.ResourceKey<Level> dimension() { return null; }
    public void fillReportDetails(net.minecraft.CrashReport report) {}
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return null; }
    /**
     * Fixed false here, whatever the side.
     */
    public boolean isClientSide() { return false; }
    public long getGameTime() { return 0; }
    public int getMinY() { return 0; }
    public boolean isEmptyBlock(net.minecraft.core.BlockPos pos) { return false; }
    public boolean noCollision(Entity entity, AABB box) { return false; }
    public void broadcastEntityEvent(Entity entity, byte state) {}
    /**
     * Does nothing in this stub; Minecraft runs the explosion.
     */
    public void explode(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {}
    public void explode(Entity source, net.minecraft.world.damagesource.DamageSource damageSource, ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {}
    public enum ExplosionInteraction { MOB, TNT }
}
