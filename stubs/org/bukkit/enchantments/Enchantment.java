// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.enchantments;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;

// Every key names an enchantment here; one key always gives the same object.
public class Enchantment implements Keyed {
    private static final Map<NamespacedKey, Enchantment> BY_KEY = new ConcurrentHashMap<>();
    private final NamespacedKey key;

    private Enchantment(NamespacedKey key) { this.key = key; }

    public static Enchantment getByKey(NamespacedKey key) { return key == null ? null : BY_KEY.computeIfAbsent(key, Enchantment::new); }
    @Override public NamespacedKey getKey() { return key; }
    @Override public String toString() { return key.toString(); }
}
