/*
 * Reworks the ender dragon's server logic around Bukkit events and extra saved state. Blocks the
 * dragon breaks in checkWalls are collected rather than removed, then handed to EntityExplodeEvent
 * together with a fixed explosion object built in the constructor. Only the blocks the event keeps
 * are removed or dropped. The checkWalls hooks depend on call order: the list is cleared at the
 * method head, filled by each removal, and consumed at the level event. Crystal healing goes
 * through EntityRegainHealthEvent, and removals on death carry the DEATH cause. Death experience
 * is derived from an expToDrop value that is saved and loaded with the entity.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.boss.enderdragon;

import com.dorteza.silkard.injected.world.entity.ContextEntity;
import com.dorteza.silkard.injected.world.entity.ContextLivingEntity;
import com.dorteza.silkard.injected.world.level.ContextLevelAccessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.enderdragon.phases.DragonPhaseInstance;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhase;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerExplosion;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.end.EnderDragonFight;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnderDragon.class)
public abstract class MixinEnderDragon implements ContextLivingEntity {

    /**
     * May be null; getExpReward checks this before using it.
     */
    @Shadow private EnderDragonFight dragonFight;
    @Unique
    private Explosion silkard$explosionSource;
    @Unique
    private final List<Block> silkard$destroyedBlocks = new ArrayList<>();

    @Inject(
            method = "<init>(Lnet/minecraft/world/entity/EntityType;Lnet/minecraft/world/level/Level;)V",
            at = @At("TAIL")
    )
    private void silkard$initExplosionSource(EntityType<? extends EnderDragon> type, Level level, CallbackInfo ci) {
        // Built once at the end of the constructor, so it exists before any checkWalls call needs
        // it.
        this.silkard$explosionSource = new ServerExplosion(
                ((ContextLevelAccessor) level).getMinecraftWorld(),
                (Entity) (Object) this,
                null, null,
                new Vec3(Double.NaN, Double.NaN, Double.NaN),
                Float.NaN, true,
                Explosion.BlockInteraction.DESTROY
        );
    }

    // no fly target while hovering
    @Redirect(
            method = "aiStep",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/boss/enderdragon/phases/DragonPhaseInstance;getFlyTargetLocation()Lnet/minecraft/world/phys/Vec3;"
            )
    )
    private Vec3 silkard$hoverTarget(DragonPhaseInstance instance) {
        // During HOVERING, aiStep receives null in place of the phase's own fly target.
        return instance.getPhase() == EnderDragonPhase.HOVERING ? null : instance.getFlyTargetLocation();
    }

    // regain health through EntityRegainHealthEvent
    @Redirect(
            method = "checkCrystals",
            at = @At(
                    value = "INVOKE",
                    target = "setHealth(F)V"
            )
    )
    private void silkard$crystalHeal(EnderDragon dragon, float amount) {
        // The vanilla amount argument is ignored and the event proposes a fixed 1.0, which plugins
        // may change. With an unmodified event, a dragon at 150 health goes to 151.
        EntityRegainHealthEvent event = new EntityRegainHealthEvent(
                dragon.getBukkitEntity(),
                1.0,
                EntityRegainHealthEvent.RegainReason.ENDER_CRYSTAL
        );
        Bukkit.getPluginManager().callEvent(event);

        if (!event.isCancelled()) {
            dragon.setHealth((float) (dragon.getHealth() + event.getAmount()));
        }
    }

    @Inject(
            method = "checkWalls",
            at = @At(
                    value = "HEAD"
            )
    )
    private void silkard$clearDestroyed(ServerLevel level, AABB boundingBox, CallbackInfoReturnable<Boolean> cir) {
        // Clearing at the head keeps blocks from an earlier call out of this call's event.
        this.silkard$destroyedBlocks.clear();
    }

    @Redirect(
            method = "checkWalls",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/server/level/ServerLevel;removeBlock(Lnet/minecraft/core/BlockPos;Z)Z"
            )
    )
    private boolean silkard$collectDestroyed(ServerLevel level, BlockPos pos, boolean move) {
        // The block is recorded instead of removed, and returning true makes vanilla count it as
        // broken; the actual removal waits for processDestroyed.
        this.silkard$destroyedBlocks.add(CraftBlock.at(level, pos));
        return true;
    }
    @Redirect(
            method = "checkWalls",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/server/level/ServerLevel;levelEvent(ILnet/minecraft/core/BlockPos;I)V"
            )
    )
    private void silkard$explodeDestroyed(ServerLevel level, int type, BlockPos pos, int data) {
        // The level event vanilla plays after breaking blocks is where the collected blocks are
        // processed. The effect plays only if processing was not cancelled.
        if (this.silkard$processDestroyed(level)) {
            level.levelEvent(type, pos, data);
        }
    }

    @Unique
    private boolean silkard$processDestroyed(ServerLevel level) {
        // With nothing collected there is no event to fire, and the level event still plays.
        if (this.silkard$destroyedBlocks.isEmpty()) {
            return true;
        }

        // The yield starts at 0, so unless a plugin raises it, the zero-yield branch below removes
        // blocks without drops.
        EntityExplodeEvent event = CraftEventFactory.callEntityExplodeEvent(
                (Entity) (Object) this,
                this.silkard$destroyedBlocks,
                0.0F,
                this.silkard$explosionSource.getBlockInteraction()
        );
        // A cancelled event leaves every collected block in place and suppresses the level event.
        if (event.isCancelled()) {
            return false;
        }

        // With zero yield, each block the event kept is removed without drops or explosion
        // callbacks.
        if (event.getYield() == 0.0F) {
            for (Block block : event.blockList()) {
                level.removeBlock(new BlockPos(block.getX(), block.getY(), block.getZ()), false);
            }
        } else {
            for (Block block : event.blockList()) {
                // Air positions are skipped entirely, so nothing is dropped, exploded or removed
                // there.
                if (block.getType().isAir()) {
                    continue;
                }

                CraftBlock craftBlock = (CraftBlock) block;
                BlockPos blockpos = craftBlock.getPosition();
                BlockState blockstate = craftBlock.getNMS();
                net.minecraft.world.level.block.Block blockobject = blockstate.getBlock();
                // Drops and after-break spawns happen only when the block allows drops from this
                // explosion, but wasExploded and removal below happen either way.
                if (blockobject.dropFromExplosion(this.silkard$explosionSource)) {
                    BlockEntity blockentity = blockstate.hasBlockEntity() ? level.getBlockEntity(blockpos) : null;
                    // The explosion radius parameter is the inverse of the yield; for example, a
                    // yield of 0.25 gives a radius of 4.
                    LootParams.Builder builder = new LootParams.Builder(level)
                            .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(blockpos))
                            .withParameter(LootContextParams.TOOL, ItemStack.EMPTY)
                            .withParameter(LootContextParams.EXPLOSION_RADIUS, 1.0F / event.getYield())
                            .withOptionalParameter(LootContextParams.BLOCK_ENTITY, blockentity);
                    blockstate.getDrops(builder).forEach(stack ->
                            net.minecraft.world.level.block.Block.popResource(level, blockpos, stack));
                    blockstate.spawnAfterBreak(level, blockpos, ItemStack.EMPTY, false);
                }
                blockobject.wasExploded(level, blockpos, this.silkard$explosionSource);
                level.removeBlock(blockpos, false);
            }
        }
        return true;
    }

    /**
     * The DEATH cause lets removal listeners see a kill as a death.
     */
    @Redirect(
            method = "kill",
            at = @At(
                    value = "INVOKE",
                    target = "remove(Lnet/minecraft/world/entity/Entity$RemovalReason;)V"
            )
    )
    private void silkard$killRemove(EnderDragon dragon, Entity.RemovalReason reason) {
        ((ContextEntity) (Object) dragon).remove(reason, EntityRemoveEvent.Cause.DEATH);
    }

    // tolerate a missing dragon fight
    @Override
    public int getExpReward(ServerLevel level, Entity killer) {
        // The reward is 500 when no fight exists or a dragon was killed before, 12000 otherwise,
        // and 0 whenever the mob drops rule is off.
        boolean mobDrops = level.getGameRules().get(GameRules.MOB_DROPS);
        final short exp;
        if (this.dragonFight == null || this.dragonFight.hasPreviouslyKilledDragon()) {
            exp = 500;
        } else {
            exp = 12000;
        }

        return mobDrops ? exp : 0;
    }

    // ignore the mob drops rule while dying
    @Redirect(
            method = "tickDeath",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/gamerules/GameRules;get(Lnet/minecraft/world/level/gamerules/GameRule;)Ljava/lang/Object;"
            )
    )
    private Object silkard$mobDrops(GameRules rules, GameRule<?> rule) {
        // Every GameRules lookup in tickDeath answers true, so the death experience awards run
        // regardless of the world's mob drops setting.
        return Boolean.TRUE;
    }

    @Redirect(
            method = "tickDeath",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/ExperienceOrb;award(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/phys/Vec3;I)V",
                    ordinal = 0
            )
    )
    private void silkard$awardFirst(ServerLevel level, Vec3 pos, int amount) {
        // The first award uses 8% of expToDrop instead of vanilla's amount; with expToDrop at
        // 12000, floor(960.0) gives 960.
        ExperienceOrb.award(level, pos, Mth.floor(((ContextLivingEntity) this).silkard$expToDrop() * 0.08F));
    }

    @Redirect(
            method = "tickDeath",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/ExperienceOrb;award(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/phys/Vec3;I)V",
                    ordinal = 1
            )
    )
    private void silkard$awardSecond(ServerLevel level, Vec3 pos, int amount) {
        // The second award uses 20% of expToDrop; with expToDrop at 12000 it gives 2400.
        ExperienceOrb.award(level, pos, Mth.floor(((ContextLivingEntity) this).silkard$expToDrop() * 0.2F));
    }

    /**
     * Death removal carries the DEATH cause here as it does in kill.
     */
    @Redirect(
            method = "tickDeath",
            at = @At(
                    value = "INVOKE",
                    target = "remove(Lnet/minecraft/world/entity/Entity$RemovalReason;)V"
            )
    )
    private void silkard$tickDeathRemove(EnderDragon dragon, Entity.RemovalReason reason) {
        ((ContextEntity) (Object) dragon).remove(reason, EntityRemoveEvent.Cause.DEATH);
    }

    @Inject(
            method = "addAdditionalSaveData",
            at = @At(
                    value = "TAIL"
            )
    )
    private void silkard$saveExpToDrop(ValueOutput output, CallbackInfo ci) {
        // Saving expToDrop means the death awards above keep the same base after the entity is
        // reloaded.
        output.putInt("Bukkit.expToDrop", ((ContextLivingEntity) this).silkard$expToDrop());
    }

    /**
     * The current value is the fallback, so data without the key leaves expToDrop unchanged.
     */
    @Inject(
            method = "readAdditionalSaveData",
            at = @At(
                    value = "TAIL"
            )
    )
    private void silkard$loadExpToDrop(ValueInput input, CallbackInfo ci) {
        ((ContextLivingEntity) this).silkard$expToDrop(input.getIntOr("Bukkit.expToDrop", ((ContextLivingEntity) this).silkard$expToDrop()));
    }
}
