/*
 * Gives every structure start its own Bukkit persistent data container, made empty with the start
 * and handed out by silkard_persistentDataContainer.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.levelgen.structure;

import com.dorteza.silkard.injected.world.level.levelgen.structure.ContextStructureStart;

import net.minecraft.world.level.levelgen.structure.StructureStart;

import org.bukkit.craftbukkit.persistence.CraftPersistentDataContainer;
import org.bukkit.craftbukkit.persistence.CraftPersistentDataTypeRegistry;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(StructureStart.class)
public abstract class MixinStructureStart implements ContextStructureStart {

    /**
     * Created once when the class loads and shared by every start's container. It is a separate
     * instance from the one in MixinChunkAccess.
     */
    @Unique private static final CraftPersistentDataTypeRegistry SILKARD_DATA_TYPE_REGISTRY = new CraftPersistentDataTypeRegistry();

    /**
     * Empty for every new start; MixinSerializableChunkData fills it from StructureBukkitValues.
     */
    @Unique private final CraftPersistentDataContainer silkard$persistentDataContainer = new CraftPersistentDataContainer(SILKARD_DATA_TYPE_REGISTRY);

    /**
     * Returns the field itself, so a caller's changes go straight into this start's container.
     */
    @Override
    public CraftPersistentDataContainer silkard_persistentDataContainer() {
        return this.silkard$persistentDataContainer;
    }
}
