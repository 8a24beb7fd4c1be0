// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.stats;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Stats {
    public static final StatType<Identifier> CUSTOM = Registry.register(BuiltInRegistries.STAT_TYPE, Identifier.withDefaultNamespace("custom"), new StatType<>(BuiltInRegistries.CUSTOM_STAT));
}
