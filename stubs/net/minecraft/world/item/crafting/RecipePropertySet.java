// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;

public class RecipePropertySet {
    public static final ResourceKey<RecipePropertySet> BREWING_REAGENTS = null;
    /**
     * Always false here, unlike Minecraft.
     */
    public boolean test(ItemStack stack) { return false; }
}
