// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;

public class DataComponents {
    /**
     * Every component type is null here, not a registered type.
     */
    public static final DataComponentType<Component> CUSTOM_NAME = null;
    public static final DataComponentType<net.minecraft.world.item.component.Compostable> COMPOSTABLE = null;
    public static final DataComponentType<net.minecraft.world.item.component.BrewingFuel> BREWING_FUEL = null;
}
