// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.inventory;

import com.dorteza.silkard.injected.world.inventory.ContextCraftingContainer;
import net.minecraft.world.Container;

public interface CraftingContainer extends Container, ContextCraftingContainer {
}
