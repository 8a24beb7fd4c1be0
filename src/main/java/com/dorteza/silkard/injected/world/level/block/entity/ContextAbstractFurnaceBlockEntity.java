/*
 * Opens furnace internals to Bukkit code: fuel burn time, the smelt start event, the recipe use
 * counts, and awarding recipes and experience either at a position or to a player.
 */
package com.dorteza.silkard.injected.world.level.block.entity;

import com.dorteza.silkard.util.ContextStateException;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Every default throws ContextStateException until a mixin on AbstractFurnaceBlockEntity overrides it.
 */
public interface ContextAbstractFurnaceBlockEntity {
    /**
     * Burn duration of itemStack as fuel, looked up with the level.
     */
    default int silkard$getBurnDuration(ServerLevel level, ItemStack itemStack) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * pos is the furnace position that the start event is fired for.
     */
    default void silkard$fireFurnaceStartSmelt(ServerLevel level, BlockPos pos) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Maps each recipe Identifier to an int count.
     */
    default Object2IntOpenHashMap<Identifier> getRecipesUsed() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * player and fuel may be null; vec3 and blockPos give where the experience is placed.
     */
    default List<RecipeHolder<?>> getRecipesToAwardAndPopExperience(ServerLevel level, Vec3 vec3, BlockPos blockPos, @Nullable Player player, @Nullable ItemStack fuel, int amount) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Awards the used recipes and experience to a player taking items out of the result slot.
     */
    default List<RecipeHolder<?>> silkard$dropExp(ServerPlayer player, ItemStack fuel, int amount) {
        throw new ContextStateException("Not implemented");
    }
}
