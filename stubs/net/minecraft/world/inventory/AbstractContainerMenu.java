// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.inventory;

import com.dorteza.silkard.injected.world.inventory.ContextAbstractContainerMenu;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu implements ContextAbstractContainerMenu {
    /**
     * Null and never filled here; Minecraft starts with an empty list.
     */
    public final NonNullList<Slot> slots = null;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> getType() { return menuType; }
    /**
     * Null in this stub; Minecraft gives ItemStack.EMPTY when nothing is carried.
     */
    public ItemStack getCarried() { return null; }
    public int containerId;
    public int quickcraftStatus;
    public Slot getSlot(int slotId) { return null; }
    public void clicked(int slotId, int button, ContainerInput containerInput, net.minecraft.world.entity.player.Player player) {}
    public void sendAllDataToRemote() {}
    public int incrementStateId() { return 0; }
}
