/*
 * Extends loot tables with a container fill that records whether a plugin asked for it, plus a
 * getter and a same-named setter that bind the table to its CraftLootTable.
 */
package com.dorteza.silkard.injected.world.level.storage.loot;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.Container;
import net.minecraft.world.level.storage.loot.LootParams;

import org.bukkit.craftbukkit.CraftLootTable;

/**
 * Every default throws ContextStateException until a mixin on LootTable overrides it.
 */
public interface ContextLootTable {
    /**
     * plugin marks a fill that a plugin asked for.
     */
    default void fillInventory(Container container, LootParams params, long optionalRandomSeed, boolean plugin) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Getter half of the pair; the overload below that takes a CraftLootTable is the setter.
     */
    default CraftLootTable silkard$craftLootTable() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$craftLootTable(CraftLootTable craftLootTable) {
        throw new ContextStateException("Not implemented");
    }
}
