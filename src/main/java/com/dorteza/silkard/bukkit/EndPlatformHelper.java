/*
 * Builds the End arrival platform as a batch of block changes that are applied together. The loops
 * record only the positions whose block differs from the target, and with oneBlockLayer the blocks
 * there are broken with drops. updateList then writes all recorded states.
 */
package com.dorteza.silkard.bukkit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.bukkit.craftbukkit.util.BlockStateListPopulator;

/**
 * The End platform for MixinEndPlatformFeature, built through a BlockStateListPopulator.
 */
public final class EndPlatformHelper {

    private EndPlatformHelper() {
    }

    /**
     * Obsidian 5x5 under pos with three layers of air above it, as vanilla builds it. With
     * oneBlockLayer the blocks in the way are broken with drops first.
     */
    public static void createEndPlatform(ServerLevelAccessor level, BlockPos pos, boolean oneBlockLayer, Entity entity) {
        BlockStateListPopulator blocks = new BlockStateListPopulator(level);

        // x and z each run from −2 to 2 and y from −1 to 2: at most 5 × 5 × 4 = 100 positions,
        // with obsidian only in the y = −1 layer.
        for (int x = -2; x <= 2; ++x) {
            for (int z = -2; z <= 2; ++z) {
                for (int y = -1; y < 3; ++y) {
                    BlockPos blockPos = pos.offset(z, y, x);
                    Block block = y == -1 ? Blocks.OBSIDIAN : Blocks.AIR;
                    // Blocks already right are left alone.
                    if (!blocks.getBlockState(blockPos).is(block)) {
                        // Recorded in the populator rather than placed at once; the level changes
                        // when updateList runs.
                        blocks.setBlock(blockPos, block.defaultBlockState(), Block.UPDATE_ALL);
                    }
                }
            }
        }

        if (oneBlockLayer) {
            // Only recorded positions are broken, so blocks already right are kept. Breaking runs
            // before updateList, so the drops come from the blocks that were there.
            blocks.getList().forEach(state -> level.destroyBlock(state.getPosition(), true, null));
        }
        blocks.updateList();
    }
}
