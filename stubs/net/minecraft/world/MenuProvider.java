// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player);
    Component getDisplayName();
}
