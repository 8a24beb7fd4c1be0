// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core;

public class LayeredRegistryAccess<T> {
    /**
     * Always null here, unlike Minecraft's composite view.
     */
    public RegistryAccess.Frozen compositeAccess() { return null; }
}
