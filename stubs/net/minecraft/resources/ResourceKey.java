// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.resources;

import java.util.Objects;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
    private final Identifier registry;
    private final Identifier identifier;

    private ResourceKey(Identifier registry, Identifier identifier) {
        this.registry = registry;
        this.identifier = identifier;
    }

    /**
     * Each call makes a new key, so == can be false here where Minecraft's interned keys match;
     * equals still works.
     */
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier identifier) { return new ResourceKey<>(registry.identifier, identifier); }
    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier identifier) { return new ResourceKey<>(Identifier.withDefaultNamespace("root"), identifier); }
    public Identifier identifier() { return identifier; }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + identifier + "]"; }
    @Override public boolean equals(Object o) { return o instanceof ResourceKey<?> k && k.registry.equals(registry) && k.identifier.equals(identifier); }
    @Override public int hashCode() { return Objects.hash(registry, identifier); }
}
