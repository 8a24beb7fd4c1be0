// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item;

public final class ItemStackTemplate {
    /**
     * Null here, unlike Minecraft.
     */
    public ItemStack create() { return null; }
}
