// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.stats;

import net.minecraft.core.Registry;

public class StatType<T> {
    private final Registry<T> registry;

    public StatType(Registry<T> registry) {
        this.registry = registry;
    }

    public Registry<T> getRegistry() { return registry; }
}
