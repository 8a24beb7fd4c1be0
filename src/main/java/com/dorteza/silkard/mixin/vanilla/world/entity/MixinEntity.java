/*
 * Gives every vanilla Entity a cached Bukkit wrapper and routes Bukkit-facing calls through it.
 * getBukkitEntity builds the wrapper on its first call: a Silkard wrapper chosen by the entity's
 * closest vanilla base class when FabricInjectBukkit flags its registry key as modded, and
 * CraftBukkit's factory otherwise. discard and remove both end in silkard$superRemove, which fires
 * EntityRemoveEvent before the vanilla removal, so the cause reaches Bukkit first. Validity reads
 * the shadowed level callback, and callPortalEvent turns a portal use into a Bukkit event whose
 * outcome the caller reads back.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity;

import com.dorteza.silkard.bukkit.entity.SilkardModsAbstractArrow;
import com.dorteza.silkard.bukkit.entity.SilkardModsAbstractCow;
import com.dorteza.silkard.bukkit.entity.SilkardModsAbstractCubeMob;
import com.dorteza.silkard.bukkit.entity.SilkardModsAbstractVillager;
import com.dorteza.silkard.bukkit.entity.SilkardModsBoat;
import com.dorteza.silkard.bukkit.entity.SilkardModsChestBoat;
import com.dorteza.silkard.bukkit.entity.SilkardModsChestHorse;
import com.dorteza.silkard.bukkit.entity.SilkardModsEntity;
import com.dorteza.silkard.bukkit.entity.SilkardModsMinecart;
import com.dorteza.silkard.bukkit.entity.SilkardModsMinecartContainer;
import com.dorteza.silkard.bukkit.entity.SilkardModsMob;
import com.dorteza.silkard.bukkit.entity.SilkardModsProjectileEntity;
import com.dorteza.silkard.bukkit.entity.SilkardModsRaider;
import com.dorteza.silkard.bukkit.entity.SilkardModsThrowableProjectile;
import com.dorteza.silkard.bukkit.entity.SilkardModsVehicle;
import com.dorteza.silkard.bukkit.entity.SilkardModsWindCharge;
import com.dorteza.silkard.fabric.FabricInjectBukkit;
import com.dorteza.silkard.injected.world.entity.ContextEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.cow.AbstractCow;
import net.minecraft.world.entity.animal.dolphin.Dolphin;
import net.minecraft.world.entity.animal.equine.AbstractChestedHorse;
import net.minecraft.world.entity.monster.cubemob.AbstractCubeMob;
import net.minecraft.world.entity.npc.villager.AbstractVillager;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.hurtingprojectile.windcharge.AbstractWindCharge;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.entity.vehicle.VehicleEntity;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.entity.vehicle.boat.AbstractChestBoat;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecartContainer;
import net.minecraft.world.level.entity.EntityInLevelCallback;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftEntity;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.craftbukkit.event.CraftPortalEvent;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityPortalEvent;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * The Bukkit side of every entity: its Bukkit wrapper, removal with a cause, validity, air and the
 * portal event.
 */
@Mixin(Entity.class)
public abstract class MixinEntity implements ContextEntity {

    /**
     * Vanilla's own callback field; silkard_valid only compares it with EntityInLevelCallback.NULL
     * and never changes it.
     */
    @Shadow private EntityInLevelCallback levelCallback;

    /**
     * Made on first use and kept, so every caller sees the same wrapper.
     */
    @Unique private CraftEntity silkard$bukkitEntity;

    /**
     * The entity type's registry key is looked up only on the first call, so the modded-or-vanilla
     * choice is made once and that wrapper serves the entity for its whole life.
     */
    @Override
    public CraftEntity getBukkitEntity() {
        if (this.silkard$bukkitEntity == null) {
            // The cast through Object is how a mixin reaches its target: the compiler sees
            // MixinEntity, which is not an Entity, while at run time this is the entity.
            Entity self = (Entity) (Object) this;
            CraftServer server = (CraftServer) Bukkit.getServer();
            // A modded type gets the Silkard wrapper of the vanilla class it extends; a vanilla
            // type gets CraftBukkit's own.
            this.silkard$bukkitEntity = FabricInjectBukkit.isMods(BuiltInRegistries.ENTITY_TYPE.getKey(self.getType()))
                    ? silkard$modsEntity(server, self)
                    : CraftEntity.getEntity(server, self);
        }
        return this.silkard$bukkitEntity;
    }

    /**
     * The most specific vanilla base class decides the wrapper, so subclasses are tested first.
     */
    @Unique
    private static CraftEntity silkard$modsEntity(CraftServer server, Entity entity) {
        // Chested horses, cows, cube mobs, villagers and raiders are all Mob subclasses, so each
        // is tested before the plain Mob check, which would otherwise catch them first and give
        // the generic mob wrapper.
        if (entity instanceof AbstractChestedHorse horse) return new SilkardModsChestHorse(server, horse);
        if (entity instanceof AbstractCow cow) return new SilkardModsAbstractCow(server, cow);
        if (entity instanceof AbstractCubeMob cubeMob) return new SilkardModsAbstractCubeMob(server, cubeMob);
        if (entity instanceof AbstractVillager villager) return new SilkardModsAbstractVillager(server, villager);
        if (entity instanceof Raider raider) return new SilkardModsRaider(server, raider);
        if (entity instanceof Mob mob) return new SilkardModsMob(server, mob);
        // A chest boat is also an AbstractBoat, a container minecart also an AbstractMinecart, and
        // both families are VehicleEntity; a modded chest boat, for example, stops here instead of
        // falling to the boat or generic vehicle wrapper.
        if (entity instanceof AbstractChestBoat chestBoat) return new SilkardModsChestBoat(server, chestBoat);
        if (entity instanceof AbstractBoat boat) return new SilkardModsBoat(server, boat);
        if (entity instanceof AbstractMinecartContainer minecart) return new SilkardModsMinecartContainer(server, minecart);
        if (entity instanceof AbstractMinecart minecart) return new SilkardModsMinecart(server, minecart);
        if (entity instanceof VehicleEntity vehicle) return new SilkardModsVehicle(server, vehicle);
        // Arrows, throwable item projectiles and wind charges are all Projectile subclasses, so
        // the generic Projectile test comes after them.
        if (entity instanceof AbstractArrow arrow) return new SilkardModsAbstractArrow(server, arrow);
        if (entity instanceof ThrowableItemProjectile projectile) return new SilkardModsThrowableProjectile(server, projectile);
        if (entity instanceof AbstractWindCharge windCharge) return new SilkardModsWindCharge(server, windCharge);
        if (entity instanceof Projectile projectile) return new SilkardModsProjectileEntity(server, projectile);
        // Any modded entity that matches none of the tests, such as one extending Entity directly,
        // gets the base wrapper.
        return new SilkardModsEntity(server, entity);
    }

    @Override
    public void discard(EntityRemoveEvent.Cause cause) {
        this.remove(Entity.RemovalReason.DISCARDED, cause);
    }

    /**
     * remove adds nothing of its own; it goes through silkard$superRemove so the event-then-remove
     * order lives in one method.
     */
    @Override
    public void remove(Entity.RemovalReason reason, EntityRemoveEvent.Cause cause) {
        this.silkard$superRemove(reason, cause);
    }

    /**
     * Reports the removal and its cause to Bukkit, then runs the vanilla removal of the entity's
     * class.
     */
    @Override
    public void silkard$superRemove(Entity.RemovalReason reason, EntityRemoveEvent.Cause cause) {
        // The event fires while the entity is still in its level, before vanilla removal runs, so
        // listeners can still read it. The remove(reason) call that follows dispatches virtually,
        // so a subclass's own vanilla removal runs.
        CraftEventFactory.callEntityRemoveEvent((Entity) (Object) this, cause);
        ((Entity) (Object) this).remove(reason);
    }

    /**
     * The dolphin's getMaxAirSupply reads this, so a dolphin gets its vanilla 4800 here and every
     * other entity its own vanilla supply.
     */
    @Override
    public int silkard_maxAirTicks() {
        // Calling getMaxAirSupply for a dolphin would lead back into this method, so the dolphin's
        // value is returned as a constant instead.
        return (Object) this instanceof Dolphin ? 4800 : ((Entity) (Object) this).getMaxAirSupply();
    }

    /**
     * The level hands the entity a callback while it holds it and takes it back on removal.
     */
    @Override
    public boolean silkard_valid() {
        // For example, an entity that was created but never added, or has already been removed,
        // holds the NULL callback and reads as invalid.
        return this.levelCallback != EntityInLevelCallback.NULL;
    }

    /**
     * Players get a PlayerPortalEvent and other entities an EntityPortalEvent. A cancelled event,
     * an exit without a world, or an entity that died meanwhile gives null.
     */
    @Override
    public CraftPortalEvent callPortalEvent(Entity entity, Location exit, PlayerTeleportEvent.TeleportCause cause, int searchRadius, int creationRadius) {
        // The wrapper comes from the entity passed in, not from this, and is built on demand if it
        // does not exist yet; the entry location is read before any listener runs.
        CraftEntity bukkitEntity = ((ContextEntity) entity).getBukkitEntity();
        Location enter = bukkitEntity.getLocation();
        if (bukkitEntity instanceof Player player) {
            // The true argument lets a portal be created at the exit within creationRadius, while
            // searchRadius bounds the search for an existing one.
            PlayerPortalEvent event = new PlayerPortalEvent(player, enter, exit, cause, searchRadius, true, creationRadius);
            Bukkit.getPluginManager().callEvent(event);
            // The isAlive check comes after the listeners because one of them may kill the entity;
            // getTo is checked for null before getWorld, so a listener that cleared the exit gives
            // null instead of an exception.
            if (event.isCancelled() || event.getTo() == null || event.getTo().getWorld() == null || !entity.isAlive()) {
                return null;
            }
            // Wrapping the event lets the caller read the exit and radii as the listeners left
            // them.
            return new CraftPortalEvent(event);
        }
        EntityPortalEvent event = new EntityPortalEvent(bukkitEntity, enter, exit, searchRadius, true, creationRadius);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled() || event.getTo() == null || event.getTo().getWorld() == null || !entity.isAlive()) {
            return null;
        }
        return new CraftPortalEvent(event);
    }
}
