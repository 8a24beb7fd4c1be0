/*
 * Lets a nether portal trip change the portal search radius and the creation radius, and turns
 * portal creation into a cancellable Bukkit event. Callers push values just before the vanilla
 * call. The search radius is cleared as soon as it is read, while the creation values are cleared
 * when createPortal returns, so a push affects only the next search or the next creation. While
 * createPortal runs, its block writes go into a BlockStateListPopulator instead of the level. When
 * it returns, those writes are applied only if PortalCreateEvent is not cancelled.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.portal;

import com.dorteza.silkard.injected.world.level.portal.ContextPortalForcer;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.BlockUtil;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.PortalForcer;

import org.bukkit.craftbukkit.util.BlockStateListPopulator;
import org.bukkit.event.world.PortalCreateEvent;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Takes the radii of a Bukkit portal event (pushed by MixinNetherPortalBlock right before the
 * search or the creation) and fires PortalCreateEvent (NETHER_PAIR) before a new portal is placed.
 */
@Mixin(PortalForcer.class)
public abstract class MixinPortalForcer implements ContextPortalForcer {

    @Shadow @Final private ServerLevel level;

    // -1 means nothing pushed: vanilla's radius is kept.
    @Unique private int silkard$searchRadius = -1;
    /**
     * Read by every constant replacement in createPortal and reset only when createPortal returns,
     * so one push covers the whole call.
     */
    @Unique private int silkard$createRadius = -1;
    /**
     * The entity behind the next creation. It can stay null, and the event then carries no entity.
     */
    @Unique private Entity silkard$entity;
    // Blocks of the portal being created, placed only once the event allows it.
    @Unique private BlockStateListPopulator silkard$blocks;

    @Override
    public void pushSearchRadius(int searchRadius) {
        // Only the next findClosestPortalPosition uses this, and that search clears it. A negative
        // push keeps vanilla's radius.
        this.silkard$searchRadius = searchRadius;
    }

    @Override
    public void pushPortalCreate(Entity entity, int createRadius) {
        // Both values stay in place until the next createPortal returns. A push with no creation
        // after it is carried into a later one.
        this.silkard$entity = entity;
        this.silkard$createRadius = createRadius;
    }

    /**
     * The first int stored in findClosestPortalPosition is its search radius; a pushed radius
     * replaces it for this one search.
     */
    @ModifyVariable(method = "findClosestPortalPosition", at = @At("STORE"), ordinal = 0)
    private int silkard$searchRadius(int radius) {
        // The pushed value is read and cleared before it is used, so the following search gets
        // vanilla's radius again.
        int pushed = this.silkard$searchRadius;
        this.silkard$searchRadius = -1;
        // A pushed 0 is used as is; only a negative value falls back. A push of 32, for example,
        // replaces vanilla's radius for one search.
        return pushed >= 0 ? pushed : radius;
    }

    /**
     * With no ordinal given, every int constant 16 in createPortal goes through this method.
     */
    @ModifyConstant(method = "createPortal", constant = @Constant(intValue = 16))
    private int silkard$createRadius(int radius) {
        return this.silkard$createRadius >= 0 ? this.silkard$createRadius : radius;
    }

    @Inject(method = "createPortal", at = @At("HEAD"))
    private void silkard$captureBlocks(BlockPos pos, Direction.Axis axis, CallbackInfoReturnable<Optional<BlockUtil.FoundRectangle>> cir) {
        // A new recorder for each createPortal call, so blocks from an earlier call are never
        // written again.
        this.silkard$blocks = new BlockStateListPopulator(this.level);
    }

    /**
     * Frame, air and portal blocks are only recorded while the portal is built.
     */
    @Redirect(method = "createPortal", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;setBlockAndUpdate(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;)Z"))
    private boolean silkard$recordBlock(ServerLevel level, BlockPos pos, BlockState state) {
        // Block.UPDATE_ALL is what setBlockAndUpdate uses.
        return this.silkard$blocks.setBlock(pos, state, Block.UPDATE_ALL);
    }

    @Redirect(method = "createPortal", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;setBlock(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;I)Z"))
    private boolean silkard$recordBlock(ServerLevel level, BlockPos pos, BlockState state, int flags) {
        // Same recording for writes that pass explicit flags; the caller's flags are passed on
        // unchanged.
        return this.silkard$blocks.setBlock(pos, state, flags);
    }

    /**
     * The recorded blocks go into the world unless a plugin cancels the event; then no portal is
     * made and the entity finds no exit.
     */
    @Inject(method = "createPortal", at = @At("RETURN"), cancellable = true)
    private void silkard$portalCreate(BlockPos pos, Direction.Axis axis, CallbackInfoReturnable<Optional<BlockUtil.FoundRectangle>> cir) {
        // The state is copied to locals and cleared first, so the next push or createPortal starts
        // clean even if a listener throws.
        BlockStateListPopulator blocks = this.silkard$blocks;
        Entity entity = this.silkard$entity;
        this.silkard$blocks = null;
        this.silkard$entity = null;
        this.silkard$createRadius = -1;

        // An empty result means vanilla found no place for a portal. No event fires then, and
        // updateList still runs on whatever was recorded.
        if (cir.getReturnValue().isPresent()) {
            // The raw List cast is needed because List is invariant in its element type and the
            // populator's list element type differs from the event's.
            PortalCreateEvent event = new PortalCreateEvent((List) blocks.getList(), this.level.getWorld(), (entity == null) ? null : entity.getBukkitEntity(), PortalCreateEvent.CreateReason.NETHER_PAIR);
            this.level.getCraftServer().getPluginManager().callEvent(event);
            if (event.isCancelled()) {
                // Returning before updateList leaves the recorded blocks unapplied, so the world
                // stays as it was.
                cir.setReturnValue(Optional.empty());
                return;
            }
        }
        blocks.updateList();
    }
}
