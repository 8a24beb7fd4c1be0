// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record BrewingInput(ItemStack input, ItemStack reagent) implements RecipeInput {
}
