// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core.component;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

// A stack's components by id (e.g. "minecraft:enchantments"), printed as "{id=>value, ...}".
public class DataComponentMap {
    /**
     * A public map keyed by strings, while Minecraft's DataComponentMap is an interface keyed by
     * component types.
     */
    public final Map<String, Object> values = new TreeMap<>();

    @Override public String toString() { return values.entrySet().stream().map(e -> e.getKey() + "=>" + e.getValue()).collect(Collectors.joining(", ", "{", "}")); }
}
