/*
 * Lets a structure placement force one palette of a template. The shadowed palette index starts at
 * -1 after construction. getRandomPalette returns the palette at that index whenever it is
 * non-negative and otherwise leaves the vanilla random choice in place.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.levelgen.structure.templatesystem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(StructurePlaceSettings.class)
public class MixinStructurePlaceSettings {

    @Shadow public int palette;

    @Inject(method = "<init>", at = @At("RETURN"))
    private void silkard$initPalette(CallbackInfo ci) {
        // -1 marks that no palette is forced, so new settings keep the vanilla random selection
        // until an index is assigned.
        this.palette = -1;
    }

    @Inject(method = "getRandomPalette", at = @At("HEAD"), cancellable = true)
    private void silkard$forcedPalette(List<StructureTemplate.Palette> palettes, BlockPos blockPos, CallbackInfoReturnable<StructureTemplate.Palette> cir) {
        // A non-negative palette index forces that palette instead of a random one
        if (palettes.isEmpty()) return;
        if (this.palette >= 0) {
            // With three palettes, index 2 returns the third and index 3 throws; an empty list has
            // already returned, so this check never sees size 0.
            if (this.palette >= palettes.size()) {
                throw new IllegalArgumentException("Palette index out of bounds. Got " + this.palette + " where there are only " + palettes.size() + " palettes available.");
            }
            cir.setReturnValue(palettes.get(this.palette));
            return;
        }
    }
}
