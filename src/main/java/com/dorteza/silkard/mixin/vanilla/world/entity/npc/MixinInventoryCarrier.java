/*
 * Hooks an NPC inventory carrier's item pickup so that a Bukkit EntityPickupItemEvent fires before
 * the mob takes the item, which lets a plugin cancel the whole pickup. It also marks the picked-up
 * item entity's removal with the PICKUP cause.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.npc;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.item.ItemStack;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventoryCarrier.class)
public interface MixinInventoryCarrier {
    /**
     * Fires before the mob takes the item, while its inventory still holds what it held before.
     */
    @Inject(
        method = "pickUpItem",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Mob;onItemPickup(Lnet/minecraft/world/entity/item/ItemEntity;)V"),
        cancellable = true
    )
    private static void silkard$pickupEvent(
        CallbackInfo ci,
        @Local(argsOnly = true) ItemEntity instance,
        @Local(argsOnly = true) Mob itemOwner,
        @Local(ordinal = 0) ItemStack itemStack,
        @Local(ordinal = 0) SimpleContainer simplecontainer
    ) {
        // Builds a scratch container of the same size that holds a copy of each slot, so the trial
        // add below cannot change the mob's real inventory.
        SimpleContainer container = new SimpleContainer(simplecontainer.getContainerSize());
        for (int i = 0; i < simplecontainer.getContainerSize(); i++) {
            container.setItem(i, simplecontainer.getItem(i).copy());
        }
        // The returned stack is what would not fit. For example, with room for 10 items and a
        // stack of 16, it holds 6, and that count goes to the event as the remainder.
        ItemStack remainingCopy = container.addItem(itemStack);
        EntityPickupItemEvent itemPickupEvent =
            CraftEventFactory.callEntityPickupItemEvent(itemOwner, instance, remainingCopy.getCount(), false);
        // A cancelled pickup leaves the inventory and the item entity as they were.
        if (itemPickupEvent.isCancelled()) ci.cancel();
    }

    @Redirect(
        method = "pickUpItem",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/item/ItemEntity;discard()V")
    )
    private static void silkard$discard(ItemEntity instance) {
        // Passes PICKUP as the removal cause when the picked-up item entity is discarded.
        instance.discard(EntityRemoveEvent.Cause.PICKUP);
    }
}
