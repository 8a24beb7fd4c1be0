/*
 * Gives every chunk its own Bukkit persistent data container, made when the chunk object is made
 * and handed out by silkard_persistentDataContainer.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.chunk;

import com.dorteza.silkard.injected.world.level.chunk.ContextChunkAccess;

import net.minecraft.world.level.chunk.ChunkAccess;

import org.bukkit.craftbukkit.persistence.CraftPersistentDataContainer;
import org.bukkit.craftbukkit.persistence.CraftPersistentDataTypeRegistry;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ChunkAccess.class)
public abstract class MixinChunkAccess implements ContextChunkAccess {

    /**
     * One type registry, created when the class first loads and shared by every chunk's container.
     */
    @Unique private static final CraftPersistentDataTypeRegistry SILKARD_DATA_TYPE_REGISTRY = new CraftPersistentDataTypeRegistry();

    /**
     * Empty for every new chunk; MixinSerializableChunkData fills it from ChunkBukkitValues on load
     * and saves it back.
     */
    @Unique private final CraftPersistentDataContainer silkard$persistentDataContainer = new CraftPersistentDataContainer(SILKARD_DATA_TYPE_REGISTRY);

    /**
     * Returns the field itself, so a caller's changes go straight into this chunk's container.
     */
    @Override
    public CraftPersistentDataContainer silkard_persistentDataContainer() {
        return this.silkard$persistentDataContainer;
    }
}
