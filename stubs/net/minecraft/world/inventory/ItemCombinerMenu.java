// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    /**
     * Null here; Minecraft sets these fields in the constructor.
     */
    protected final ContainerLevelAccess access = null;
    protected final Player player = null;
    protected final Container inputSlots = null;
    protected final ResultContainer resultSlots = null;
    protected ItemCombinerMenu(MenuType<?> menuType, int containerId) { super(menuType, containerId); }
}
