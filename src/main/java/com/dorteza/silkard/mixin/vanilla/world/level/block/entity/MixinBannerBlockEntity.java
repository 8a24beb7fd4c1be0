/*
 * Caps a banner's pattern layers at 20. The cap is applied after the banner loads its saved data
 * and again after it applies item components, so oversized pattern lists never stay on the block
 * entity.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block.entity;

import java.util.List;

import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BannerPatternLayers;
import net.minecraft.world.level.storage.ValueInput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BannerBlockEntity.class)
public class MixinBannerBlockEntity {

    @Shadow
    private BannerPatternLayers patterns;

    /**
     * Only the first 20 layers are kept. For example, 25 layers become layers 0 to 19, and lists
     * of 20 or fewer are stored unchanged.
     */
    public void setPatterns(BannerPatternLayers patterns) {
        if (patterns.layers().size() > 20) {
            patterns = new BannerPatternLayers(List.copyOf(patterns.layers().subList(0, 20)));
        }
        this.patterns = patterns;
    }

    @Inject(method = "loadAdditional", at = @At("TAIL"))
    private void silkard$limitLoadedPatterns(ValueInput input, CallbackInfo ci) {
        // Loading can set more than 20 layers, so they are passed back through the cap.
        this.setPatterns(this.patterns);
    }

    @Inject(method = "applyImplicitComponents", at = @At("TAIL"))
    private void silkard$limitComponentPatterns(DataComponentGetter componentGetter, CallbackInfo ci) {
        this.setPatterns(this.patterns);
    }
}
