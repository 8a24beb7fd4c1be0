// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.inventory;

import com.dorteza.silkard.injected.world.inventory.ContextLecternMenu;
import net.minecraft.world.Container;

public class LecternMenu extends AbstractContainerMenu implements ContextLecternMenu {
    /**
     * Ignores both arguments and passes a null menu type, unlike Minecraft.
     */
    public LecternMenu(int containerId, Container lectern, ContainerData lecternData) { super(null, containerId); }
}
