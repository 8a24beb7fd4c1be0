// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    interface RegistryLookup<T> extends HolderLookup<T> {
    }
    interface Provider {
        <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key);
    }
}
