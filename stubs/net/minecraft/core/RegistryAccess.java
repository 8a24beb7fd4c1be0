// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core;

public interface RegistryAccess {
    /**
     * Returns null instead of the registry and never throws, unlike Minecraft.
     */
    default <E> net.minecraft.core.Registry<E> lookupOrThrow(net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<? extends E>> key) { return null; }
    default com.mojang.serialization.Lifecycle allRegistriesLifecycle() { return null; }
    interface Frozen extends RegistryAccess {}
}
