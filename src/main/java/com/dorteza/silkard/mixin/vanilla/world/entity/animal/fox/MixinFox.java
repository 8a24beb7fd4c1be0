/*
 * Routes fox item pickup through Bukkit. Before pickUpItem runs, an EntityPickupItemEvent is fired
 * and can cancel the pickup. If the pickup goes ahead, the item entity is discarded with the
 * PICKUP removal cause.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.animal.fox;

import com.dorteza.silkard.injected.world.entity.ContextEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.fox.Fox;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Fox.class)
public class MixinFox {

    @Inject(method = "pickUpItem", at = @At("HEAD"), cancellable = true)
    private void silkard$pickupEvent(ServerLevel serverLevel, ItemEntity itemEntity, CallbackInfo ci) {
        ItemStack itemstack = itemEntity.getItem();
        // Reports one fewer item than the stack holds as remaining; a stack of 5, for example,
        // reports 4. The event starts out cancelled when canHoldItem rejects the stack.
        EntityPickupItemEvent event = CraftEventFactory.callEntityPickupItemEvent((Fox) (Object) this, itemEntity, itemstack.getCount() - 1, !((Fox) (Object) this).canHoldItem(itemstack));
        if (event.isCancelled()) {
            // Cancelling at HEAD skips the whole vanilla pickup, so the item entity is left where
            // it was.
            ci.cancel();
        }
    }

    /**
     * Uses the cause-aware discard overload, so listeners see the item was removed by a pickup.
     */
    @Redirect(method = "pickUpItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/item/ItemEntity;discard()V"))
    private void silkard$discard(ItemEntity instance) {
        ((ContextEntity) instance).discard(EntityRemoveEvent.Cause.PICKUP);
    }
}
