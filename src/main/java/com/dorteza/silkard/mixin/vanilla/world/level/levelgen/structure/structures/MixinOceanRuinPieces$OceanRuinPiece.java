/*
 * Intercepts data markers in ocean ruin pieces. For the "chest" marker it places a Bukkit chest
 * state that carries a seed and a loot table chosen by ruin size, then cancels the vanilla
 * handler. Every other marker string falls through to the vanilla handleDataMarker.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.levelgen.structure.structures;

import com.dorteza.silkard.bukkit.StructurePieceHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.structures.OceanRuinPieces;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;

import org.bukkit.craftbukkit.CraftLootTable;
import org.bukkit.craftbukkit.block.CraftBlockStates;
import org.bukkit.craftbukkit.block.CraftChest;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(OceanRuinPieces.OceanRuinPiece.class)
public class MixinOceanRuinPieces$OceanRuinPiece {

    /**
     * Shadowed from the target piece; chooses between the big and small underwater ruin loot
     * tables.
     */
    @Shadow @Final private boolean isLarge;

    @Inject(method = "handleDataMarker", at = @At(value = "HEAD"), cancellable = true)
    private void silkard$handleChest(String string, BlockPos blockPos, ServerLevelAccessor serverLevelAccessor, RandomSource randomSource, BoundingBox boundingBox, CallbackInfo ci) {
        if ("chest".equals(string)) {
            // The chest is waterlogged exactly when the fluid already at the marker position is
            // water, so a chest placed underwater keeps its water.
            BlockState blockState = Blocks.CHEST.defaultBlockState().setValue(ChestBlock.WATERLOGGED, serverLevelAccessor.getFluidState(blockPos).is(FluidTags.WATER));
            CraftChest craftChest = (CraftChest) CraftBlockStates.getBlockState(serverLevelAccessor, blockPos, blockState, null);
            // Draws one value from the piece's random source for the loot seed, so the chest's
            // loot follows the random sequence of generation.
            craftChest.setSeed(randomSource.nextLong());
            craftChest.setLootTable(CraftLootTable.minecraftToBukkit(isLarge ? BuiltInLootTables.UNDERWATER_RUIN_BIG : BuiltInLootTables.UNDERWATER_RUIN_SMALL));
            StructurePieceHelper.placeCraftBlockEntity(serverLevelAccessor, blockPos, craftChest, Block.UPDATE_CLIENTS);

            ci.cancel();
        }
    }
}
