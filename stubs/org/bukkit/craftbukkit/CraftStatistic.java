// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import net.minecraft.resources.Identifier;

import org.bukkit.Statistic;

// Patched: statistics is public and writable.
public final class CraftStatistic {
    public static BiMap<Identifier, Statistic> statistics = HashBiMap.create();

    static {
        for (Statistic statistic : Statistic.values()) {
            statistics.put(Identifier.withDefaultNamespace(statistic.getKey().getKey()), statistic);
        }
    }
}
