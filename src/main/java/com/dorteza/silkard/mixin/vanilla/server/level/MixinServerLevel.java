/*
 * Adds Bukkit state and entry points to ServerLevel. The level holds a generator, biome provider,
 * environment and storage session that are handed to it after construction, and getTypeKey reads
 * the dimension type back out of that session. Its constructor binds the level's clock manager to
 * it. Adding entities gains Bukkit-aware variants: lightning fires LightningStrikeEvent, creature
 * spawns fire CreatureSpawnEvent, and the passenger variant refuses anything already loaded. The
 * lightning and creature paths end in vanilla addFreshEntity.
 */
package com.dorteza.silkard.mixin.vanilla.server.level;

import com.dorteza.silkard.injected.server.level.ContextServerLevel;
import com.dorteza.silkard.injected.world.clock.ContextServerClockManager;
import com.dorteza.silkard.injected.world.level.ContextLevelWriter;
import com.dorteza.silkard.injected.world.level.ContextServerLevelAccessor;
import com.dorteza.silkard.injected.world.level.storage.ContextLevelStorageAccess;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;
import net.minecraft.world.level.storage.LevelStorageSource;

import org.bukkit.World;
import org.bukkit.entity.LightningStrike;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.generator.BiomeProvider;
import org.bukkit.generator.ChunkGenerator;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The Bukkit side of a server level: the generator, biome provider, environment and storage that
 * MinecraftServer.createLevels hands it, which its CraftWorld is built with, and adding entities with a Bukkit cause or reason.
 */
@Mixin(ServerLevel.class)
public abstract class MixinServerLevel implements ContextServerLevel, ContextLevelWriter {

    /**
     * Vanilla's entity manager, used here both to tick pending loads and to ask whether a UUID is
     * already loaded.
     */
    @Shadow @Final private PersistentEntitySectionManager<Entity> entityManager;

    /**
     * Null until silkard$setGenerator runs; it is the only writer, so the generator and the biome
     * provider always come from the same call.
     */
    @Unique private ChunkGenerator silkard$generator;
    @Unique private BiomeProvider silkard$biomeProvider;
    /**
     * Null until silkard$setEnvironment is called.
     */
    @Unique private World.Environment silkard$environment;
    /**
     * getTypeKey dereferences this, so it must be set before that is called, or the call throws
     * NullPointerException.
     */
    @Unique private LevelStorageSource.LevelStorageAccess silkard$storageSource;

    // The level's clock manager is bound to it before the first tick.
    @Inject(method = "<init>", at = @At("TAIL"))
    private void silkard$initClock(CallbackInfo ci) {
        // At TAIL the constructor has finished, so clockManager() returns the constructed manager;
        // the double cast through Object reaches the ServerLevel this mixin is merged into.
        ServerLevel self = (ServerLevel) (Object) this;
        ((ContextServerClockManager) self.clockManager()).silkard$init(self);
    }

    @Override
    public ChunkGenerator silkard$generator() {
        return this.silkard$generator;
    }

    @Override
    public void silkard$setGenerator(ChunkGenerator gen, BiomeProvider biomeProvider) {
        this.silkard$generator = gen;
        this.silkard$biomeProvider = biomeProvider;
    }

    @Override
    public BiomeProvider silkard$biomeProvider() {
        return this.silkard$biomeProvider;
    }

    @Override
    public void silkard$setEnvironment(World.Environment env) {
        this.silkard$environment = env;
    }

    @Override
    public World.Environment silkard$environment() {
        return this.silkard$environment;
    }

    @Override
    public void silkard$setStorageSource(LevelStorageSource.LevelStorageAccess access) {
        this.silkard$storageSource = access;
    }

    /**
     * Loads the pending entities, so plugins see them as soon as the world has loaded.
     */
    @Override
    public void silkard_tickEntityManager() {
        // Ticks the entity manager on demand, outside the level's normal tick.
        this.entityManager.tick();
    }

    /**
     * The dimension type of the world's folder, which createLevels tags on the storage session.
     */
    @Override
    public ResourceKey<LevelStem> getTypeKey() {
        return ((ContextLevelStorageAccess) this.silkard$storageSource).silkard$getTypeKey();
    }

    /**
     * The bolt is added only when no plugin cancels its LightningStrikeEvent.
     */
    @Override
    public boolean strikeLightning(Entity entity, LightningStrikeEvent.Cause cause) {
        ServerLevel self = (ServerLevel) (Object) this;
        // The entity's Bukkit entity must be a LightningStrike, or the cast throws
        // ClassCastException.
        LightningStrikeEvent event = new LightningStrikeEvent(self.getWorld(), (LightningStrike) entity.getBukkitEntity(), cause);
        self.getCraftServer().getPluginManager().callEvent(event);
        // A cancelled strike never reaches addFreshEntity; otherwise the result is vanilla's,
        // which can still be false.
        return !event.isCancelled() && self.addFreshEntity(entity);
    }

    /**
     * Like vanilla tryAddFreshEntityWithPassengers: false, and nothing added, when the entity or a
     * passenger is already loaded.
     */
    @Override
    public boolean tryAddFreshEntityWithPassengers(Entity entity, CreatureSpawnEvent.SpawnReason reason) {
        // Checks the entity and every passenger by UUID before anything is added, so the add is
        // all or nothing: a horse whose rider is already loaded adds neither.
        if (entity.getSelfAndPassengers().map(Entity::getUUID).anyMatch(this.entityManager::isLoaded)) {
            return false;
        }
        ((ContextServerLevelAccessor) this).addFreshEntityWithPassengers(entity, reason);
        return true;
    }

    /**
     * A living entity other than a player, whose Bukkit entity is a living one, fires
     * CreatureSpawnEvent with the reason first, and a cancelled spawn adds nothing. Everything else
     * is added as vanilla does.
     */
    @Override
    public boolean addFreshEntity(Entity entity, CreatureSpawnEvent.SpawnReason reason) {
        ServerLevel self = (ServerLevel) (Object) this;
        // Three checks: a vanilla living entity, not a player, and a Bukkit entity that is a
        // Bukkit LivingEntity, bound to living by the pattern. A zombie fires the event; an item
        // or a player does not.
        if (entity instanceof LivingEntity && !(entity instanceof Player) && entity.getBukkitEntity() instanceof org.bukkit.entity.LivingEntity living) {
            CreatureSpawnEvent event = new CreatureSpawnEvent(living, reason);
            self.getCraftServer().getPluginManager().callEvent(event);
            if (event.isCancelled()) {
                return false;
            }
        }
        // Reached for non-living entities, players and uncancelled spawns; the reason is not
        // passed on here.
        return self.addFreshEntity(entity);
    }
}
