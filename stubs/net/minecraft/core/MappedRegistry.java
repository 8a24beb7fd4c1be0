// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

// Entries in registration order; ids are the registration index.
public class MappedRegistry<T> implements DefaultedRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final List<T> byId = new ArrayList<>();
    private final Map<T, Identifier> keys = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * A value added twice is listed twice and keeps the later id; Minecraft's registry rejects
     * duplicates.
     */
    void add(Identifier id, T value) {
        keys.put(value, id);
        byId.add(value);
    }

    @Override public Identifier getKey(T value) { return keys.get(value); }
    @Override public int getId(T value) { return value == null ? -1 : byId.indexOf(value); }
    @Override public T byId(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }
    @Override public Iterator<T> iterator() { return List.copyOf(byId).iterator(); }
    @Override public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        Set<Map.Entry<ResourceKey<T>, T>> entries = new LinkedHashSet<>();
        for (T value : byId) {
            entries.add(new AbstractMap.SimpleImmutableEntry<>(ResourceKey.create(key, keys.get(value)), value));
        }
        return entries;
    }
}
