// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit;

// Patched: key is public and writable.
public enum Statistic implements Keyed {
    JUMP, MINE_BLOCK(Type.BLOCK);

    private final Type type;
    public NamespacedKey key;

    Statistic() {
        this(Type.UNTYPED);
    }

    Statistic(Type type) {
        this.type = type;
        this.key = NamespacedKey.minecraft(name().toLowerCase(java.util.Locale.ROOT));
    }

    public Type getType() { return type; }
    @Override public NamespacedKey getKey() { return key; }

    public enum Type { UNTYPED, ITEM, BLOCK, ENTITY }
}
