// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.resources;

import java.util.Objects;

public final class Identifier implements Comparable<Identifier> {
    private final String namespace;
    private final String path;

    private Identifier(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
    public static Identifier parse(String id) {
        int colon = id.indexOf(':');
        // No character check and no exception here, unlike Minecraft, which throws on invalid
        // text; a second colon stays in the path.
        return colon < 0 ? withDefaultNamespace(id) : new Identifier(colon == 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
    }
    // Null unless the namespace is [a-z0-9_.-] and the path [a-z0-9_.-/].
    public static Identifier tryParse(String id) { return id.matches("([a-z0-9_.-]*:)?[a-z0-9_./-]+") ? parse(id) : null; }
    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof Identifier id && id.namespace.equals(namespace) && id.path.equals(path); }
    @Override public int hashCode() { return Objects.hash(namespace, path); }
    /**
     * Compares the joined namespace:path text; Minecraft compares paths first.
     */
    @Override public int compareTo(Identifier o) { return toString().compareTo(o.toString()); }
    public Identifier withSuffix(String suffix) { return null; }
    public java.nio.file.Path resolveAgainst(java.nio.file.Path root) { return null; }
}
