// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    private ChestMenu(MenuType<?> type, int containerId) { super(type, containerId); }
    /**
     * Null in this stub; Minecraft builds a six-row chest menu.
     */
    public static ChestMenu sixRows(int containerId, Inventory playerInventory, Container container) { return null; }
}
