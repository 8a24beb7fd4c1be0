// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextShapelessRecipe;

public class ShapelessRecipe implements CraftingRecipe, ContextShapelessRecipe {
}
