/*
 * Exposes the private final result template of SingleItemRecipe through silkard$result. The
 * blasting, campfire and smelting conversions use it for their Bukkit result.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextSingleItemRecipe;

import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.SingleItemRecipe;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(SingleItemRecipe.class)
public abstract class MixinSingleItemRecipe implements ContextSingleItemRecipe {

    @Shadow @Final private ItemStackTemplate result;

    @Override
    public ItemStackTemplate silkard$result() {
        return this.result;
    }
}
