/*
 * Adds ContextCraftingContainer as a super-interface of the game's CraftingContainer, so any
 * crafting container can be cast to it.
 */
package com.dorteza.silkard.mixin.vanilla.world.inventory;

import com.dorteza.silkard.injected.world.inventory.ContextCraftingContainer;

import net.minecraft.world.inventory.CraftingContainer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(CraftingContainer.class)
public interface MixinCraftingContainer extends ContextCraftingContainer {
}
