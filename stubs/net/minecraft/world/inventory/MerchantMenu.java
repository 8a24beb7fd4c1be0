// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.inventory;

import com.dorteza.silkard.injected.world.inventory.ContextMerchantMenu;

public class MerchantMenu extends AbstractContainerMenu implements ContextMerchantMenu {
    public MerchantMenu(int containerId) { super(null, containerId); }
}
