/*
 * Replaces the beehive's fixed capacity of 3 with a per-hive maxBees value, which is saved and
 * loaded under "Bukkit.MaxEntities". Before a bee enters, an EntityEnterBlockEvent is fired, and
 * the bee's discard, target and spawn calls are routed through overloads that carry Bukkit causes
 * and reasons. releaseBees sets a thread-local flag around releaseAllOccupants. While that flag is
 * set, the stay-in-hive attribute lookup in releaseOccupant reads false.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block.entity;

import com.google.common.collect.Lists;
import com.dorteza.silkard.injected.world.level.ContextLevelWriter;
import com.dorteza.silkard.injected.world.level.block.entity.ContextBeehiveBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.attribute.EnvironmentAttribute;
import net.minecraft.world.attribute.EnvironmentAttributeSystem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.bee.Bee;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityEnterBlockEvent;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Bukkit entity capacity override, enter-block / spawn events, and release bypass.
 */
@Mixin(BeehiveBlockEntity.class)
public class MixinBeehiveBlockEntity implements ContextBeehiveBlockEntity {

    /**
     * Declared mutable so the load paths below can assign a fresh list rather than clear the
     * existing one.
     */
    @Shadow @Mutable private List<?> stored;

    @Shadow
    private List<Entity> releaseAllOccupants(BlockState state, BeehiveBlockEntity.BeeReleaseStatus status) {
        return null;
    }

    /**
     * Starts at 3, the same value as the literal it replaces in isFull and addOccupant, so an
     * unconfigured hive keeps the usual capacity.
     */
    @Unique public int maxBees = 3;
    /**
     * Thread-local, starting false, so the force flag only affects release calls made on the
     * thread that set it.
     */
    @Unique private static final ThreadLocal<Boolean> silkard$FORCE_RELEASE =
            ThreadLocal.withInitial(() -> false);

    @Override public int silkard$maxBees() { return this.maxBees; }

    @Override public void silkard$maxBees(int maxBees) { this.maxBees = maxBees; }

    @Override
    public List<Entity> releaseBees(BlockState state, BeehiveBlockEntity.BeeReleaseStatus status, boolean force) {
        // The flag is set before the release and reset in finally, so it is cleared even if
        // releaseAllOccupants throws. For example, releaseBees(state, status, true) makes every
        // releaseOccupant call inside that one release see the stay-in-hive attribute as false.
        silkard$FORCE_RELEASE.set(force);
        try { return this.releaseAllOccupants(state, status); }
        finally { silkard$FORCE_RELEASE.set(false); }
    }

    /**
     * Swaps the literal 3 for this hive's limit; with maxBees = 5, the hive reports full only at 5
     * occupants.
     */
    @ModifyConstant(method = "isFull", constant = @Constant(intValue = 3))
    private int silkard$isFullMax(int constant) {
        return this.maxBees;
    }

    @ModifyConstant(method = "addOccupant", constant = @Constant(intValue = 3))
    private int silkard$addOccupantMax(int constant) {
        return this.maxBees;
    }

    @Inject(method = "addOccupant", at = @At("HEAD"), cancellable = true)
    private void silkard$enterBlock(Bee bee, CallbackInfo ci) {
        // With no level there is no block to report in the event, so vanilla handling continues
        // without one.
        Level level = ((BlockEntity) (Object) this).getLevel();
        if (level == null) return;
        // When the hive is already at capacity no event is fired, and addOccupant's own capacity
        // check handles the bee.
        if (this.stored.size() >= this.maxBees) return;
        EntityEnterBlockEvent event = new EntityEnterBlockEvent(
                bee.getBukkitEntity(), CraftBlock.at(level, ((BlockEntity) (Object) this).getBlockPos()));
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            // On cancel, the bee's stay-out countdown is set to 400 and the whole addOccupant call
            // is skipped, so the bee stays outside.
            bee.setStayOutOfHiveCountdown(400);
            ci.cancel();
        }
    }

    @Redirect(method = "addOccupant",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/animal/bee/Bee;discard()V"))
    private void silkard$discardBee(Bee bee) {
        // Uses the discard overload that records ENTER_BLOCK as the removal cause.
        bee.discard(EntityRemoveEvent.Cause.ENTER_BLOCK);
    }

    @Redirect(method = "emptyAllLivingFromHive",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/animal/bee/Bee;setTarget(Lnet/minecraft/world/entity/LivingEntity;)V"))
    private void silkard$setTarget(Bee bee, LivingEntity target) {
        // Passes CLOSEST_PLAYER as the target reason, with the extra flag set to true.
        bee.setTarget(target, EntityTargetEvent.TargetReason.CLOSEST_PLAYER, true);
    }

    // While a release is forced, report the stay-in-hive attribute as false so the bees leave.
    @Redirect(method = "releaseOccupant",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/attribute/EnvironmentAttributeSystem;getValue(Lnet/minecraft/world/attribute/EnvironmentAttribute;Lnet/minecraft/core/BlockPos;)Ljava/lang/Object;"))
    private static Object silkard$bypassStayInHive(EnvironmentAttributeSystem system, EnvironmentAttribute attribute, BlockPos pos) {
        // The handler is static like releaseOccupant, so the force flag reaches it through the
        // thread-local rather than an instance field.
        if (silkard$FORCE_RELEASE.get()) return Boolean.FALSE;
        return system.getValue(attribute, pos);
    }

    @Redirect(method = "releaseOccupant",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;addFreshEntity(Lnet/minecraft/world/entity/Entity;)Z"))
    private static boolean silkard$spawnBee(Level level, Entity entity) {
        // Spawns released bees through the reason-carrying overload, tagging them with BEEHIVE.
        return ((ContextLevelWriter) level).addFreshEntity(entity, CreatureSpawnEvent.SpawnReason.BEEHIVE);
    }

    // <-----     Persistence     ----->

    @Redirect(method = "loadAdditional",
            at = @At(value = "INVOKE", target = "Ljava/util/List;clear()V"))
    private void silkard$loadNewStored(List<?> stored) {
        // Replaces the in-place clear with a new list, so the previous list object is left
        // untouched and loaded occupants go into the new one.
        this.stored = Lists.newArrayList();
    }

    @Inject(method = "loadAdditional", at = @At("RETURN"))
    private void silkard$loadMaxBees(ValueInput input, CallbackInfo ci) {
        // If the key is absent, the current value is kept, which is 3 for a fresh hive.
        this.maxBees = input.getIntOr("Bukkit.MaxEntities", this.maxBees);
    }

    @Inject(method = "saveAdditional", at = @At("RETURN"))
    private void silkard$saveMaxBees(ValueOutput output, CallbackInfo ci) {
        // Written after vanilla's own save so that the load step above can read it back.
        output.putInt("Bukkit.MaxEntities", this.maxBees);
    }

    @Redirect(method = "applyImplicitComponents",
            at = @At(value = "INVOKE", target = "Ljava/util/List;clear()V"))
    private void silkard$applyNewStored(List<?> stored) {
        // The same list replacement as on load, applied when components are applied.
        this.stored = Lists.newArrayList();
    }
}
