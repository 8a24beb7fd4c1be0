/*
 * Adds ContextConsumableListener to the ConsumableListener interface with an empty default
 * cancelUsingItem, so a listener that does not override it ignores the cancel.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.component;

import com.dorteza.silkard.injected.world.item.component.ContextConsumableListener;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ConsumableListener;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ConsumableListener.class)
public interface MixinConsumableListener extends ContextConsumableListener {

    @Override
    default void cancelUsingItem(ServerPlayer serverPlayer, ItemStack itemStack) {

    }
}
