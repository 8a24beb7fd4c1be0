/*
 * Gives mod code static access to the running server and its registries and fires the cauldron
 * level event. It also holds the tree type and the plugin ticket timeout that other code sets.
 */
package com.dorteza.silkard.bukkit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.bukkit.Bukkit;
import org.bukkit.TreeType;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.craftbukkit.block.CraftBlockStates;
import org.bukkit.event.block.CauldronLevelChangeEvent;

/**
 * Static bridges for the CraftBukkit statics that MinecraftServer and the blocks lack under Fabric.
 */
public final class BukkitUtils {

    /**
     * Timeout in ticks of TicketType.PLUGIN, read on each call. 0 keeps plugin tickets until they
     * are removed.
     */
    public static long pluginTimeout;
    // The Bukkit type of the tree that is being grown.
    private static TreeType treeType;

    /**
     * Static members only; no instances.
     */
    private BukkitUtils() {
    }

    /**
     * The server the CraftServer wraps. Null until the Bukkit server is set.
     */
    public static MinecraftServer getServer() {
        // The pattern match also covers a Bukkit server that is not yet set, since instanceof is
        // false for null.
        return Bukkit.getServer() instanceof CraftServer craftServer ? craftServer.getServer() : null;
    }

    public static RegistryAccess getDefaultRegistryAccess() {
        // Goes through getServer, so it needs the Bukkit server to be set.
        return getServer().registryAccess();
    }

    /**
     * Fires CauldronLevelChangeEvent and, unless a plugin cancels it, places the event's new state
     * (which plugins may have changed). Returns false when cancelled.
     */
    public static boolean changeCauldronLevel(Level level, BlockPos pos, BlockState newState, Entity entity, CauldronLevelChangeEvent.ChangeReason reason) {
        // A snapshot of newState at pos, not placed yet; this is the proposed state plugins see
        // and may change.
        org.bukkit.block.BlockState state = CraftBlockStates.getBlockState(level, pos, newState, null);
        // A null entity is passed on as no causing entity.
        CauldronLevelChangeEvent event = new CauldronLevelChangeEvent(CraftBlock.at(level, pos), entity == null ? null : entity.getBukkitEntity(), reason, state);
        level.getCraftServer().getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        // Nothing is placed before this point. update(true) forces the placement even when a
        // plugin changed the block type of the new state.
        event.getNewState().update(true);
        return true;
    }

    public static void setTreeType(TreeType type) {
        // Only stored here, in a static field shared by all callers.
        treeType = type;
    }
}
