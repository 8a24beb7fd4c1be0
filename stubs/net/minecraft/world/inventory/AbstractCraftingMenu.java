// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.inventory;

public abstract class AbstractCraftingMenu extends AbstractContainerMenu {
    protected AbstractCraftingMenu(MenuType<?> menuType, int containerId) { super(menuType, containerId); }
}
