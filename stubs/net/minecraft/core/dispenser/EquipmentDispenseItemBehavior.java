// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core.dispenser;

public class EquipmentDispenseItemBehavior extends DefaultDispenseItemBehavior {
    /**
     * null here, not a shared behavior instance.
     */
    public static final EquipmentDispenseItemBehavior INSTANCE = null;
}
