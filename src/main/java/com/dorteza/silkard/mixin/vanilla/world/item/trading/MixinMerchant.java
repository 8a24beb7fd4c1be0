/*
 * Adds ContextMerchant to the vanilla Merchant interface, so every merchant can be cast to it.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.trading;

import com.dorteza.silkard.injected.world.item.trading.ContextMerchant;

import net.minecraft.world.item.trading.Merchant;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Merchant.class)
public interface MixinMerchant extends ContextMerchant {
}
