// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit;

import java.util.Locale;
import java.util.Objects;

public final class NamespacedKey {
    public static final String MINECRAFT = "minecraft";
    private final String namespace;
    private final String key;

    public NamespacedKey(String namespace, String key) {
        this.namespace = namespace;
        this.key = key;
    }

    public static NamespacedKey minecraft(String key) { return new NamespacedKey(MINECRAFT, key); }
    // Null when the text is empty or has more than one colon.
    public static NamespacedKey fromString(String text) {
        String[] parts = text.split(":", -1);
        if (text.isEmpty() || parts.length > 2) {
            return null;
        }
        // Nothing is checked and the namespace is lowercased, where Bukkit rejects invalid
        // characters.
        return parts.length == 1 ? minecraft(parts[0]) : new NamespacedKey(parts[0].isEmpty() ? MINECRAFT : parts[0].toLowerCase(Locale.ROOT), parts[1]);
    }
    public String getKey() { return key; }
    @Override public String toString() { return namespace + ":" + key; }
    @Override public boolean equals(Object o) { return o instanceof NamespacedKey k && k.namespace.equals(namespace) && k.key.equals(key); }
    @Override public int hashCode() { return Objects.hash(namespace, key); }
}
