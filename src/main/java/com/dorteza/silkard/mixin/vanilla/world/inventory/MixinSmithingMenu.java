/*
 * Gives the smithing menu its Bukkit inventory view, built once per menu and then reused. The view
 * joins the menu's player to a smithing inventory over the menu's input and result containers.
 * That inventory has the table's location when the menu is bound to a block.
 */
package com.dorteza.silkard.mixin.vanilla.world.inventory;

import com.dorteza.silkard.injected.world.inventory.ContextAbstractContainerMenu;

import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SmithingMenu;

import org.bukkit.craftbukkit.inventory.CraftInventorySmithing;
import org.bukkit.craftbukkit.inventory.CraftInventoryView;
import org.bukkit.craftbukkit.util.CraftLocation;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(SmithingMenu.class)
public abstract class MixinSmithingMenu extends ItemCombinerMenu implements ContextAbstractContainerMenu {

    /**
     * Null until getBukkitView first runs. After that, the same view is returned for as long as
     * the menu exists.
     */
    @Unique
    private InventoryView silkard$bukkitView;

    /**
     * Only here because the Java compiler needs a call to the superclass constructor.
     * SmithingMenu's own constructors are the ones that build the menu.
     */
    public MixinSmithingMenu(MenuType<?> menuType, int containerId) {
        super(menuType, containerId);
    }

    /**
     * Built on the first request: the top inventory is a smithing inventory over the input and
     * result slots, at the smithing table, so a click on the result becomes a SmithItemEvent.
     */
    @Override
    public InventoryView getBukkitView() {
        if (this.silkard$bukkitView == null) {
            // access.evaluate gives a location only when the menu is tied to a level and position;
            // otherwise orElse(null) leaves the inventory with no location.
            CraftInventorySmithing inventory = new CraftInventorySmithing(this.access.evaluate((level, pos) -> CraftLocation.toBukkit(pos, level.getWorld())).orElse(null), this.inputSlots, this.resultSlots);
            // The cast through Object is needed because the compiler sees the mixin class here,
            // while at runtime this code runs inside SmithingMenu.
            this.silkard$bukkitView = new CraftInventoryView<>((HumanEntity) this.player.getBukkitEntity(), inventory, (SmithingMenu) (Object) this);
        }
        return this.silkard$bukkitView;
    }
}
