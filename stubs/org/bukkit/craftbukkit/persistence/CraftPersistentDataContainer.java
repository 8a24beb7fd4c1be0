// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.persistence;

import net.minecraft.nbt.CompoundTag;

public class CraftPersistentDataContainer {
    public CraftPersistentDataContainer(CraftPersistentDataTypeRegistry registry) {}
    /**
     * Always false; CraftBukkit reports whether any values are stored.
     */
    public boolean isEmpty() { return false; }
    public CompoundTag toTagCompound() { return null; }
    public void putAll(CompoundTag compound) {}
}
