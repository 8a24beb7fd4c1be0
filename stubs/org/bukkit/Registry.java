// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public interface Registry<T extends Keyed> extends Iterable<T> {
    Registry<Material> MATERIAL = new SimpleRegistry<>(Material.class);
    @SuppressWarnings("rawtypes")
    Registry<GameRule> GAME_RULE = new SimpleRegistry<>(GameRule.class);

    T get(NamespacedKey key);

    default T getOrThrow(NamespacedKey key) {
        T value = get(key);
        if (value == null) {
            throw new NoSuchElementException("No value for " + key);
        }
        return value;
    }

    // A registry over an enum's constants; reload picks up constants added after it was made.
    final class SimpleRegistry<T extends Keyed> implements Registry<T> {
        private final Class<T> type;
        private Map<NamespacedKey, T> map = new HashMap<>();

        SimpleRegistry(Class<T> type) {
            this.type = type;
            reload();
        }

        public void reload() {
            Map<NamespacedKey, T> values = new HashMap<>();
            T[] constants = type.getEnumConstants();
            if (constants != null) {
                for (T value : constants) {
                    values.put(value.getKey(), value);
                }
            }
            map = values;
        }

        @Override public T get(NamespacedKey key) { return map.get(key); }
        @Override public Iterator<T> iterator() { return map.values().iterator(); }
    }
}
