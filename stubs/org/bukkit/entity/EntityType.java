// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.entity;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;

import net.minecraft.resources.Identifier;

// Patched: hookForgeEntity ties a constant to a modded or vanilla entity type.
public enum EntityType implements Keyed {
    /**
     * Only PIG exists here, and it is bound to Entity.class rather than Pig.
     */
    PIG("pig", Entity.class, 90, true);

    private NamespacedKey key;
    private final Class<? extends Entity> clazz;
    private final short typeId;
    private final boolean independent;
    private net.minecraft.world.entity.EntityType<?> handle;

    EntityType(String name, Class<? extends Entity> clazz, int typeId, boolean independent) {
        this.key = NamespacedKey.minecraft(name);
        this.clazz = clazz;
        this.typeId = (short) typeId;
        this.independent = independent;
    }

    public void hookForgeEntity(Identifier id, net.minecraft.world.entity.EntityType<?> handle) {
        this.key = new NamespacedKey(id.getNamespace(), id.getPath());
        this.handle = handle;
    }

    @Override public NamespacedKey getKey() { return key; }
}
