// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit;

public interface UnsafeValues {
    default <T extends Keyed> T get(Registry<T> registry, NamespacedKey key) { return registry.get(key); }
}
