/*
 * Hooks the nether portal so Bukkit plugins see portal entry, piglin spawns and portal travel.
 * getPortalDestination picks the other dimension, scales and clamps the target, fires a portal
 * event, then copies the event's search radius, creation flag and creation radius into three
 * instance fields. It then calls getExitPortal, which reads those fields to find or build an exit
 * portal. getExitPortal therefore relies on getPortalDestination having just run; otherwise the
 * fields hold the last values written, or 0 and false at first. Every transition returned by
 * getDimensionTransitionFromExit is tagged with the NETHER_PORTAL teleport cause.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.dorteza.silkard.injected.world.entity.ContextEntity;
import com.dorteza.silkard.injected.world.entity.ContextEntityType;
import com.dorteza.silkard.injected.world.level.portal.ContextPortalForcer;
import com.dorteza.silkard.injected.world.level.portal.ContextTeleportTransition;

import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Direction.Axis;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.BlockUtil;
import net.minecraft.util.BlockUtil.FoundRectangle;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.portal.PortalForcer;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

import org.bukkit.Location;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.craftbukkit.event.CraftPortalEvent;
import org.bukkit.craftbukkit.util.CraftLocation;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityPortalEnterEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NetherPortalBlock.class)
public abstract class MixinNetherPortalBlock {

    /**
     * getPortalDestination writes these and getExitPortal reads them; they belong to the block
     * instance, so they carry over from one teleport to the next.
     */
    @Unique private int silkard$searchRadius;
    @Unique private int silkard$createRadius;
    @Unique private boolean silkard$canCreatePortal;

    /**
     * Shadow stub: calls bind to the target class's own static method, so this body does not run.
     */
    @Shadow
    private static TeleportTransition getDimensionTransitionFromExit(Entity entity, BlockPos blockPos, FoundRectangle foundRectangle, ServerLevel serverLevel, TeleportTransition.PostTeleportTransition postTeleportTransition) {
        throw new AssertionError();
    }

    /**
     * Runs at the start of every entityInside call. The event fires only for entities that
     * canUsePortal(false) accepts, and vanilla handling continues whatever listeners do.
     */
    @Inject(method = "entityInside", at = @At("HEAD"))
    protected void silkard$portalEnter(BlockState state, Level world, BlockPos pos, Entity entity, InsideBlockEffectApplier ieb, boolean flag, CallbackInfo ci) {
        if (entity.canUsePortal(false)) {
            EntityPortalEnterEvent event = new EntityPortalEnterEvent(entity.getBukkitEntity(), new org.bukkit.Location(world.getWorld(), pos.getX(), pos.getY(), pos.getZ()));
            world.getCraftServer().getPluginManager().callEvent(event);
        }
    }

    /**
     * Replaces the spawn call in randomTick with the context overload, so the spawned entity
     * carries the NETHER_PORTAL spawn reason.
     */
    @Redirect(method = "randomTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/EntityType;spawn(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/entity/EntitySpawnReason;)Lnet/minecraft/world/entity/Entity;"))
    private Entity silkard$zombifiedPiglin(EntityType<?> instance, ServerLevel serverLevelAccessor, BlockPos blockPos, EntitySpawnReason entitySpawnReason) {
        return ((ContextEntityType) instance).spawn(serverLevelAccessor, blockPos, entitySpawnReason, CreatureSpawnEvent.SpawnReason.NETHER_PORTAL);
    }

    /**
     * @reason Bukkit Portal Event
     */
    @Overwrite
    public TeleportTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos pos) {
        // A nether-type level leads to the overworld; any other level type leads to the nether.
        ResourceKey< Level > resourcekey = (level.getTypeKey() == LevelStem.NETHER) ? Level.OVERWORLD : Level.NETHER;
        ServerLevel serverlevel = level.getServer().getLevel(resourcekey);
        // If the destination level is not loaded, the result is a transition with a null level and
        // zero position and motion, still tagged with the portal cause.
        if (serverlevel == null) {
            TeleportTransition tp = new TeleportTransition(null, Vec3.ZERO, Vec3.ZERO, 0, 0, Set.of(), TeleportTransition.DO_NOTHING);
            ((ContextTeleportTransition) tp).silkard$cause(PlayerTeleportEvent.TeleportCause.NETHER_PORTAL);
            return tp;
        } else {
            boolean isNether = serverlevel.getTypeKey() == LevelStem.NETHER;
            WorldBorder worldborder = serverlevel.getWorldBorder();
            // Worked example: leaving the overworld at x=800 for the nether uses scale 1/8, giving
            // 100. Y is never scaled, and the border clamps the result.
            double scale = DimensionType.getTeleportationScale(level.dimensionType(), serverlevel.dimensionType());
            BlockPos targetPos = worldborder.clampToBounds(entity.getX() * scale, entity.getY(), entity.getZ() * scale);
            // The first integer is 16 when heading to the nether and 128 otherwise. A null result
            // ends the teleport with no transition.
            CraftPortalEvent portalEventFrom = ((ContextEntity)entity).callPortalEvent(entity, CraftLocation.toBukkit(targetPos, serverlevel.getWorld()), PlayerTeleportEvent.TeleportCause.NETHER_PORTAL, isNether ? 16 : 128, 16);
            if (portalEventFrom == null) {
                return null;
            }
            Location exit = portalEventFrom.getTo();

            // The event's exit may lie elsewhere, even in another world, so the level, border and
            // target are rebuilt from it and clamped again without scaling.
            serverlevel = ((CraftWorld) exit.getWorld()).getHandle();
            worldborder = serverlevel.getWorldBorder();
            targetPos = worldborder.clampToBounds(exit.getX(), exit.getY(), exit.getZ());

            // Stored for getExitPortal, whose parameters do not carry these values.
            this.silkard$searchRadius = portalEventFrom.getSearchRadius();
            this.silkard$canCreatePortal = portalEventFrom.getCanCreatePortal();
            this.silkard$createRadius = portalEventFrom.getCreationRadius();

            // isNether still describes the level chosen before the event, even if the event
            // changed the world.
            return this.getExitPortal(serverlevel, entity, pos, targetPos, isNether, worldborder);
        }
    }

    /**
     * @reason Silkard Portal Event
     */
    @Overwrite
    private TeleportTransition getExitPortal(ServerLevel serverLevel, Entity entity, BlockPos pos, BlockPos targetPos, boolean isNether, WorldBorder worldBorder) {
        // The search radius is pushed into the forcer just before findClosestPortalPosition, so
        // the search uses the event's value.
        PortalForcer portalforcer = serverLevel.getPortalForcer();
        ((ContextPortalForcer) portalforcer).pushSearchRadius(this.silkard$searchRadius);
        Optional<BlockPos> foundPortal = portalforcer.findClosestPortalPosition(targetPos, isNether, worldBorder);
        FoundRectangle rectangle;
        TeleportTransition.PostTeleportTransition postTeleportTransition;
        if (foundPortal.isPresent()) {
            BlockPos blockPos = foundPortal.get();
            BlockState blockState = serverLevel.getBlockState(blockPos);
            // Measures the portal around the found block: up to 21 blocks along its horizontal
            // axis and 21 vertically, counting only blocks whose state equals the found block's.
            rectangle = BlockUtil.getLargestRectangleAround(
                blockPos, blockState.getValue(BlockStateProperties.HORIZONTAL_AXIS), 21, Direction.Axis.Y, 21, candidate -> serverLevel.getBlockState(candidate) == blockState
            );
            // The portal ticket is placed at the found block's position.
            postTeleportTransition = TeleportTransition.PLAY_PORTAL_SOUND.then(teleported -> teleported.placePortalTicket(blockPos));
        } else {
            // No portal was found. Creation is refused when the event disallowed it or the entity
            // is a spectator; either way the result is null.
            if (!this.silkard$canCreatePortal || entity.isSpectator()) {
                return null;
            }
            // The new portal keeps the axis of the portal being entered, falling back to X when
            // the block at pos has no axis property.
            Axis axis = entity.level().getBlockState(pos).getOptionalValue(NetherPortalBlock.AXIS).orElse(Axis.X);
            ((ContextPortalForcer) portalforcer).pushPortalCreate(entity, silkard$createRadius);
            Optional<FoundRectangle> createdPortal = portalforcer.createPortal(targetPos, axis);
            // A failed creation returns null, so the entity does not travel.
            if (createdPortal.isEmpty()) {
                return null;
            }

            rectangle = createdPortal.get();
            postTeleportTransition = TeleportTransition.PLAY_PORTAL_SOUND.then(TeleportTransition.PLACE_PORTAL_TICKET);
        }

        return getDimensionTransitionFromExit(entity, pos, rectangle, serverLevel, postTeleportTransition);
    }

    /**
     * Runs on each return of getDimensionTransitionFromExit, including the calls from
     * getExitPortal, and tags only non-null results.
     */
    @Inject(method = "getDimensionTransitionFromExit", at = @At(value = "RETURN"))
    private static void silkard$portalCause(Entity entity, BlockPos blockPos, FoundRectangle foundRectangle, ServerLevel serverLevel, TeleportTransition.PostTeleportTransition postTeleportTransition, CallbackInfoReturnable<TeleportTransition> cir) {
        TeleportTransition tp = cir.getReturnValue();
        if (tp != null) {
            ((ContextTeleportTransition)tp).silkard$cause(PlayerTeleportEvent.TeleportCause.NETHER_PORTAL);
        }
    }
}
