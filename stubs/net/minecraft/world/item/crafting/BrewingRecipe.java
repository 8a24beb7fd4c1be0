// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.crafting;

public class BrewingRecipe implements Recipe<RecipeInput> {
    public net.minecraft.world.item.ItemStack assemble(BrewingInput input) { return null; }
}
