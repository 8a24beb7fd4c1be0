// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.potion;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;

/**
 * Holds only WATER, unlike Bukkit's full set.
 */
public enum PotionType implements Keyed {
    WATER(NamespacedKey.minecraft("water"));

    private final NamespacedKey key;

    PotionType(NamespacedKey key) {
        this.key = key;
    }

    @Override public NamespacedKey getKey() { return key; }
}
