// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core;

import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface Registry<T> extends Iterable<T> {
    Identifier getKey(T value);
    int getId(T value);
    T byId(int id);
    Set<Map.Entry<ResourceKey<T>, T>> entrySet();

    static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        ((MappedRegistry<V>) registry).add(id, value);
        return value;
    }
    /**
     * Always empty and null here, where Minecraft looks the key and value up.
     */
    default java.util.Optional<ResourceKey<T>> getResourceKey(T value) { return java.util.Optional.empty(); }
    default T getValue(ResourceKey<T> key) { return null; }
}
