/*
 * Exposes a brewing stand's state to Bukkit code: its slots, brew time and its total, fuel and
 * total fuel, speed multiplier, ingredient, last potion layout and last tick. Each of these is a
 * pair whose no-argument form reads and whose one-argument form writes. Three helpers take a
 * ServerLevel: uses and speed for a BrewingFuel component, and a recipe lookup for a BrewingInput.
 */
package com.dorteza.silkard.injected.world.level.block.entity;

import com.dorteza.silkard.util.ContextStateException;

import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BrewingFuel;
import net.minecraft.world.item.crafting.BrewingInput;
import net.minecraft.world.item.crafting.BrewingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * Every default throws ContextStateException until a mixin on BrewingStandBlockEntity overrides it.
 */
public interface ContextBrewingStand {
    /**
     * A NonNullList, so empty slots hold empty stacks and never null.
     */
    default NonNullList<ItemStack> silkard$items() {
        throw new ContextStateException("Not implemented");
    }

    default int silkard$brewTime() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$brewTime(int brewTime) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Total brew time, kept beside silkard$brewTime for the current count.
     */
    default int silkard$totalBrewTime() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$totalBrewTime(int totalBrewTime) {
        throw new ContextStateException("Not implemented");
    }

    default int silkard$fuel() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$fuel(int fuel) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Total fuel, kept beside silkard$fuel.
     */
    default int silkard$totalFuel() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$totalFuel(int totalFuel) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * A float, read here and written by the next overload.
     */
    default float silkard$speedMultiplier() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$speedMultiplier(float speedMultiplier) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * The ingredient as an Item, not an ItemStack.
     */
    default Item silkard$ingredient() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$ingredient(Item ingredient) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * A boolean array, the same type that silkard$potionBits returns.
     */
    default boolean[] silkard$lastPotionCount() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$lastPotionCount(boolean[] lastPotionCount) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * One entry per bottle slot, true where the slot holds an item.
     */
    default boolean[] silkard$potionBits() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * An int tick value, with its setter below.
     */
    default int silkard$lastTick() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$lastTick(int lastTick) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * current is the fuel component whose uses are counted.
     */
    default int silkard$getUses(ServerLevel level, BrewingFuel current) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Takes the same inputs as silkard$getUses and returns a float multiplier.
     */
    default float silkard$getSpeedMultiplier(ServerLevel level, BrewingFuel current) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * An empty Optional means no brewing recipe matches input.
     */
    default Optional<RecipeHolder<BrewingRecipe>> silkard$quickCheck(BrewingInput input, ServerLevel level) {
        throw new ContextStateException("Not implemented");
    }
}
