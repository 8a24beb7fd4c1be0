/*
 * Gives every level its Bukkit counterparts. These are a CraftWorld built on first use and then
 * reused, the running CraftServer, and a populating flag that chunk code sets and reads. The
 * methods cast this level to ServerLevel, so they need a server-side level.
 */
package com.dorteza.silkard.mixin.vanilla.world.level;

import com.dorteza.silkard.injected.world.level.ContextLevel;
import com.dorteza.silkard.injected.world.level.ContextLevelAccessor;
import com.dorteza.silkard.injected.world.level.ContextLevelWriter;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * The Bukkit side of a level: its CraftWorld and the CraftServer. On a dedicated server every
 * Level is a ServerLevel.
 */
@Mixin(Level.class)
public abstract class MixinLevel implements ContextLevel, ContextLevelAccessor, ContextLevelWriter {

    /**
     * Null until getWorld first runs. From then on, the same CraftWorld is returned.
     */
    @Unique private CraftWorld silkard$world;
    /**
     * False except while block populators run for a new chunk. It is only changed through
     * silkard$setPopulating.
     */
    @Unique private boolean silkard$populating;

    /**
     * Built on first use, with the level's generator, biome provider and environment.
     * MinecraftServer.createLevels first asks for it after giving the level its environment,
     * generator and storage, so the world wraps a fully set-up level.
     */
    @Override
    public CraftWorld getWorld() {
        if (this.silkard$world == null) {
            ServerLevel level = (ServerLevel) (Object) this;
            // The generator, biome provider and environment come from the ServerLevel's own
            // injected accessors.
            this.silkard$world = new CraftWorld(level, level.silkard$generator(), level.silkard$biomeProvider(), level.silkard$environment());
        }
        return this.silkard$world;
    }

    @Override
    public CraftServer getCraftServer() {
        // Bukkit.getServer is cast to CraftServer. MixinLevelChunk checks this result for null
        // before it fires chunk events.
        return (CraftServer) Bukkit.getServer();
    }

    /**
     * Set by MixinLevelChunk while a new chunk runs the world's Bukkit block populators.
     */
    @Override
    public boolean silkard$populating() {
        return this.silkard$populating;
    }

    @Override
    public void silkard$setPopulating(boolean populating) {
        this.silkard$populating = populating;
    }

    @Override
    public ServerLevel getMinecraftWorld() {
        // On a level that is not a ServerLevel, this cast throws ClassCastException.
        return (ServerLevel) (Object) this;
    }

    /**
     * A plain Level ignores the reason and adds the entity as vanilla does; ServerLevel fires the
     * spawn event itself.
     */
    @Override
    public boolean addFreshEntity(Entity entity, CreatureSpawnEvent.SpawnReason reason) {
        return ((Level) (Object) this).addFreshEntity(entity);
    }
}
