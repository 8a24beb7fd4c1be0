/*
 * Replaces the Shulker's random teleport so a Bukkit EntityTeleportEvent can cancel or redirect
 * it, and changes how the shulker spawned by a bullet hit is added to the level. teleportSomewhere
 * samples up to five nearby positions and checks each against the level. At the first acceptable
 * one it asks plugins, then moves the shulker and resets its peek value and target. The redirect
 * sends the addFreshEntity call in hitByShulkerBullet through ContextLevelWriter with an explicit
 * spawn reason.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.monster;

import com.dorteza.silkard.injected.world.level.ContextLevelWriter;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.BlockUtil;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.craftbukkit.util.CraftLocation;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityTeleportEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Shulker.class)
public abstract class MixinShulker {

    /**
     * Shadowed synched data key, written as 0 after a successful teleport to reset the peek
     * amount.
     */
    @Shadow
    protected static EntityDataAccessor<Byte> DATA_PEEK_ID;

    @Shadow
    protected abstract Direction findAttachableSurface(BlockPos blockPos);

    @Shadow
    protected abstract void setAttachFace(Direction direction);

    // Fires a Bukkit teleport event before moving to the chosen position.
    @Overwrite
    protected boolean teleportSomewhere() {
        Shulker self = ((Shulker) (Object) this);
        // Entities with AI disabled or not alive never teleport; both failure branches return
        // false.
        if (!self.isNoAi() && self.isAlive()) {
            BlockPos origin = self.blockPosition();
            Level level = self.level();

            // Each attempt offsets the current block position by an independent random amount in
            // -8..8 on every axis, so origin (10,64,10) with rolls (-3,8,0) tries (7,72,10).
            for (int attempt = 0; attempt < 5; attempt++) {
                BlockPos candidate = origin.offset(
                        Mth.randomBetweenInclusive(self.getRandom(), -8, 8),
                        Mth.randomBetweenInclusive(self.getRandom(), -8, 8),
                        Mth.randomBetweenInclusive(self.getRandom(), -8, 8)
                );
                // The candidate must be above the world's minimum Y, be an empty block, lie inside
                // the world border and fit the shulker's one-block box, shrunk slightly so that
                // merely touching neighbours is not a collision.
                if (candidate.getY() > level.getMinY()
                        && level.isEmptyBlock(candidate)
                        && level.getWorldBorder().isWithinBounds(candidate)
                        && level.noCollision(self, new AABB(candidate).deflate(1.0E-6))) {
                    // A null attach face, or a block tagged SHULKER_DOES_NOT_TELEPORT_TO on that
                    // face, moves on to the next attempt.
                    Direction direction = this.findAttachableSurface(candidate);
                    if (direction != null && !level.getBlockState(candidate.relative(direction)).is(BlockTags.SHULKER_DOES_NOT_TELEPORT_TO)) {
                        EntityTeleportEvent teleport = CraftEventFactory.callEntityTeleportEvent(self, candidate.getX(), candidate.getY(), candidate.getZ());
                        // A cancelled event ends the whole search with false instead of trying the
                        // remaining attempts.
                        if (teleport.isCancelled()) {
                            return false;
                        }
                        // Plugins may change the destination, so the block position is rebuilt
                        // from the event's target, while the attach face found for the original
                        // candidate is kept.
                        candidate = CraftLocation.toBlockPosition(teleport.getTo());
                        self.unRide();
                        this.setAttachFace(direction);
                        self.playSound(SoundEvents.SHULKER_TELEPORT, 1.0F, 1.0F);
                        // Adding 0.5 to X and Z centres the shulker horizontally on the block.
                        self.setPos((double) candidate.getX() + 0.5, (double) candidate.getY(), (double) candidate.getZ() + 0.5);
                        level.gameEvent(GameEvent.TELEPORT, origin, GameEvent.Context.of(self));
                        // Runs after setPos, so blockPosition already gives the destination and
                        // the packed difference spans origin to new position.
                        level.levelEvent(2016, origin, BlockUtil.packDifferenceInPosition(origin, self.blockPosition(), 8, 8, 8));
                        self.getEntityData().set(DATA_PEEK_ID, (byte) 0);
                        self.setTarget(null);
                        return true;
                    }
                }
            }

            // All five attempts failed the checks.
            return false;
        } else {
            return false;
        }
    }

    @Redirect(method = "hitByShulkerBullet", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;addFreshEntity(Lnet/minecraft/world/entity/Entity;)Z"))
    private boolean silkard$addShulker(Level instance, Entity entity) {
        // Spawns the new shulker through the ContextLevelWriter overload tagged with the BREEDING
        // spawn reason, instead of calling the plain addFreshEntity.
        return ((ContextLevelWriter) instance).addFreshEntity(entity, CreatureSpawnEvent.SpawnReason.BREEDING);
    }
}
