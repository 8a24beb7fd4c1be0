/*
 * Hooks the start of usePlayerItem to copy the stack being used, and getBreedItem hands that copy
 * back.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.animal;

import com.dorteza.silkard.injected.world.entity.animal.ContextAnimal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps the item a player last fed the animal, for the breed event.
 */
@Mixin(Animal.class)
public abstract class MixinAnimal implements ContextAnimal {

    /**
     * Null until a player feeds the animal.
     */
    @Unique private ItemStack silkard$breedItem;

    /**
     * A copy is taken before the stack is consumed.
     */
    @Inject(method = "usePlayerItem", at = @At("HEAD"))
    private void silkard$keepBreedItem(Player player, InteractionHand hand, ItemStack stack, CallbackInfo ci) {
        // Overwritten on every use and never cleared, so it holds the most recent stack, whatever
        // it was used for.
        this.silkard$breedItem = stack.copy();
    }

    @Override
    public ItemStack getBreedItem() {
        // The stored copy itself is returned, so a caller that changes it changes what later
        // callers read.
        return this.silkard$breedItem;
    }
}
