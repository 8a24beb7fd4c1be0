/*
 * Takes over suspicious sand placement in desert pyramids when the generation level is a
 * TransformerGeneratorAccess. In that case it builds the block as a Bukkit brushable state with
 * its loot table and seed set before placing it. On any other level the injection does nothing and
 * the vanilla method runs.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.levelgen.structure.structures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.structures.DesertPyramidStructure;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;

import org.bukkit.craftbukkit.CraftLootTable;
import org.bukkit.craftbukkit.block.CraftBlockStates;
import org.bukkit.craftbukkit.block.CraftBrushableBlock;
import org.bukkit.craftbukkit.util.TransformerGeneratorAccess;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DesertPyramidStructure.class)
public class MixinDesertPyramidStructure {

    @Inject(method = "placeSuspiciousSand", at = @At(value = "HEAD"), cancellable = true)
    private static void silkard$placeSuspiciousSand(BoundingBox orientedBoundingBox, WorldGenLevel worldGenLevel, BlockPos pos, CallbackInfo ci) {
        // The pattern binding gives access to setCraftBlock; levels of other types skip this
        // branch and the vanilla code places the sand.
        if (worldGenLevel instanceof TransformerGeneratorAccess transformerAccess) {
            CraftBrushableBlock brushableState = (CraftBrushableBlock) CraftBlockStates.getBlockState(worldGenLevel, pos, Blocks.SUSPICIOUS_SAND.defaultBlockState(), null);
            brushableState.setLootTable(CraftLootTable.minecraftToBukkit(BuiltInLootTables.DESERT_PYRAMID_ARCHAEOLOGY));
            // The seed comes from the packed block position, so the same spot always gets the same
            // seed.
            brushableState.setSeed(pos.asLong());
            transformerAccess.setCraftBlock(pos, brushableState, Block.UPDATE_CLIENTS);

            ci.cancel();
        }
    }
}
