// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

import com.dorteza.silkard.injected.world.entity.ContextEntity;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public abstract class Entity implements ContextEntity {
    protected final SynchedEntityData entityData = null;
    public Entity(EntityType<?> type, Level level) {}
    /**
     * Null here, unlike Minecraft, which returns the entity's level.
     */
    public Level level() { return null; }
    public EntityType<?> getType() { return null; }
    public UUID getUUID() { return null; }
    public SynchedEntityData getEntityData() { return entityData; }
    public double getX() { return 0; }
    public double getY() { return 0; }
    public double getZ() { return 0; }
    public Vec3 position() { return null; }
    public BlockPos blockPosition() { return null; }
    public Vec3 getDeltaMovement() { return null; }
    public float getYHeadRot() { return 0; }
    public RandomSource getRandom() { return null; }
    public boolean isRemoved() { return false; }
    /**
     * Always false here; in Minecraft an entity that is not removed counts as alive.
     */
    public boolean isAlive() { return false; }
    public boolean isSpectator() { return false; }
    public boolean isPushable() { return false; }
    public boolean isOnFire() { return false; }
    public boolean canUsePortal(boolean allowPassengers) { return false; }
    public boolean mayInteract(ServerLevel level, BlockPos pos) { return false; }
    public void igniteForSeconds(float seconds) {}
    public void discard() {}
    public void remove(RemovalReason reason) {}
    public void unRide() {}
    public void setPos(double x, double y, double z) {}
    public void playSound(SoundEvent sound, float volume, float pitch) {}
    public Pose getPose() { return null; }
    public EntityDimensions getDimensions(Pose pose) { return null; }
    public PlayerTeam getTeam() { return null; }
    public DamageSources damageSources() { return null; }
    public Component getCustomName() { return null; }
    public int getMaxAirSupply() { return 0; }
    public boolean is(Entity entity) { return false; }
    public boolean closerThan(Entity entity, double distance) { return false; }
    public boolean isInvulnerableTo(ServerLevel level, net.minecraft.world.damagesource.DamageSource source) { return false; }
    public Entity getFirstPassenger() { return null; }
    public void ejectPassengers() {}
    /**
     * Only this entity here; Minecraft also streams every passenger, recursively.
     */
    public java.util.stream.Stream<Entity> getSelfAndPassengers() { return java.util.stream.Stream.of(this); }
    public void setDeltaMovement(double x, double y, double z) {}
    /**
     * False even for DISCARDED here, which Minecraft marks as destroying the entity.
     */
    public enum RemovalReason { DISCARDED; public boolean shouldDestroy() { return false; } }
    public void setDeltaMovement(Vec3 motion) {}
    public boolean isIgnoringBlockTriggers() { return false; }
    public void placePortalTicket(BlockPos pos) {}
    public double fallDistance;
    public void snapTo(double x, double y, double z, float yRot, float xRot) {}
    public void absSnapTo(double x, double y, double z, float yRot, float xRot) {}
    public float getYRot() { return 0; }
    public float getXRot() { return 0; }
    public String getScoreboardName() { return null; }
    public void setRemainingFireTicks(int ticks) {}
    public void unsetRemoved() {}
    public void setLevel(Level level) {}
    public void setPos(net.minecraft.world.phys.Vec3 pos) {}
}
