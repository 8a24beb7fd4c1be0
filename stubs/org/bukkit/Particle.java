// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit;

import net.minecraft.resources.Identifier;

// Patched: hookModParticle ties a mod particle constant to its identifier.
public enum Particle implements Keyed {
    FLAME("flame");

    private NamespacedKey key;

    Particle(String key) {
        this.key = NamespacedKey.minecraft(key);
    }

    public void hookModParticle(Identifier id) {
        this.key = new NamespacedKey(id.getNamespace(), id.getPath());
    }

    @Override public NamespacedKey getKey() { return key; }
}
