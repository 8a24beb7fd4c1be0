// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.inventory;

public class SmithingMenu extends ItemCombinerMenu {
    public SmithingMenu(int containerId) { super(null, containerId); }
}
