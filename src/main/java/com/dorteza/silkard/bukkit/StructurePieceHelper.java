/*
 * Places Bukkit-side block states into a level during structure generation. A
 * TransformerGeneratorAccess level takes the Craft state through setCraftBlock. Any other level
 * gets the plain Minecraft block state, with the block entity then reloaded from the snapshot.
 * Spawner placement builds a spawner state and uses the same route. Loot table setup edits the
 * container in place and pushes it back through setCraftBlock only on a transformer level.
 */
package com.dorteza.silkard.bukkit;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.storage.loot.LootTable;

import org.bukkit.craftbukkit.block.CraftBlockEntityState;
import org.bukkit.craftbukkit.block.CraftBlockState;
import org.bukkit.craftbukkit.block.CraftBlockStates;
import org.bukkit.craftbukkit.block.CraftCreatureSpawner;
import org.bukkit.craftbukkit.util.TransformerGeneratorAccess;
import org.bukkit.entity.EntityType;

public final class StructurePieceHelper {

    private StructurePieceHelper() {}

    public static boolean placeCraftBlockEntity(
        final ServerLevelAccessor level,
        final BlockPos blockPos,
        final CraftBlockEntityState<?> craftState,
        final int flags
    ) {
        // A transformer level handles the whole Craft state, so its result is returned and the
        // fallback below is skipped.
        if (level instanceof TransformerGeneratorAccess transformerAccess) {
            return transformerAccess.setCraftBlock(blockPos, craftState, flags);
        }
        // Fallback
        final boolean result = level.setBlock(blockPos, craftState.getHandle(), flags);
        // The snapshot is applied only if setBlock left a block entity at the position. Otherwise
        // its data, such as a spawner's mob type, is not carried over.
        final BlockEntity blockEntity = level.getBlockEntity(blockPos);
        if (blockEntity != null) {
            blockEntity.loadWithComponents(craftState.getSnapshotInput());
        }
        // Returns setBlock's result, whether or not a block entity was loaded.
        return result;
    }

    public static void placeCraftSpawner(
        final ServerLevelAccessor level,
        final BlockPos blockPos,
        final EntityType entityType,
        final int flags
    ) {
        // Builds a spawner state from the default spawner block at this position with no saved
        // data (null), then sets its mob type before placement.
        final CraftCreatureSpawner craftState = (CraftCreatureSpawner) CraftBlockStates.getBlockState(level, blockPos, Blocks.SPAWNER.defaultBlockState(), null);
        craftState.setSpawnedType(entityType);
        // The boolean placement result is dropped.
        placeCraftBlockEntity(level, blockPos, craftState, flags);
    }

    public static void setCraftLootTable(
        final ServerLevelAccessor level,
        final BlockPos blockPos,
        final RandomSource random,
        final ResourceKey<LootTable> lootTable
    ) {
        final BlockEntity entity = level.getBlockEntity(blockPos);
        // Nothing happens unless the block entity here is a randomizable container.
        if (entity instanceof final RandomizableContainerBlockEntity randomizableContainerBlockEntity) {
            randomizableContainerBlockEntity.setLootTable(lootTable);
            // The seed is drawn from the given random source, so the same source sequence gives
            // the same seeds.
            randomizableContainerBlockEntity.setLootTableSeed(random.nextLong());

            // On a transformer level the container is saved with full metadata and pushed back
            // with UPDATE_ALL, so the new loot table travels with the Craft state. Other levels
            // keep only the in-place change.
            if (level instanceof TransformerGeneratorAccess transformerAccess) {
                transformerAccess.setCraftBlock(
                    blockPos,
                    (CraftBlockState) CraftBlockStates.getBlockState(level, blockPos,
                        entity.getBlockState(), randomizableContainerBlockEntity.saveWithFullMetadata(level.registryAccess())
                    ), Block.UPDATE_ALL);
            }
        }
    }
}
