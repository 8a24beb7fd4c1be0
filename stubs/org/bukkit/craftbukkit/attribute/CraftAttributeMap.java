// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.attribute;

import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class CraftAttributeMap {
    /**
     * Ignores the handle, unlike CraftBukkit.
     */
    public CraftAttributeMap(AttributeMap handle) {}
}
