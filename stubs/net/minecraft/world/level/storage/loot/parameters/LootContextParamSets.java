// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.ContextKeySet;

public class LootContextParamSets {
    public static final ContextKeySet BLOCK_INTERACT = null;
}
