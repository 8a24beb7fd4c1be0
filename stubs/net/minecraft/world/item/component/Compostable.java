// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.component;

import net.minecraft.world.level.storage.loot.LootContext;

public record Compostable(Layers layers) {
    public interface Layers { int get(LootContext context, int fallback); }
}
