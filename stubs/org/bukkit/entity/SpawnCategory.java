// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.entity;

// Patched: isMods marks the constants added for mod mob categories.
public enum SpawnCategory {
    MONSTER, ANIMAL, AMBIENT, MISC;

    public boolean isMods;
}
