/*
 * Hooks the panda's item pickup so Bukkit plugins can veto it, and so the picked-up item entity is
 * removed with a pickup cause. The head injection fires EntityPickupItemEvent and cancels the
 * whole vanilla method when the event is cancelled. Otherwise vanilla runs, and its discard of the
 * item is redirected to the cause-tagged discard.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.animal.panda;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.panda.Panda;
import net.minecraft.world.entity.item.ItemEntity;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Panda.class)
public class MixinPanda {

    // fire EntityPickupItemEvent before picking up an item
    @Inject(
            method = "pickUpItem",
            at = @At("HEAD"),
            cancellable = true
    )
    private void silkard$pickUpItem(ServerLevel level, ItemEntity entity, CallbackInfo ci) {
        Panda self = (Panda) (Object) this;
        // The remaining count passed is 0. The boolean is true when the panda's main hand already
        // holds an item, so in that case the event starts out cancelled.
        EntityPickupItemEvent event = CraftEventFactory.callEntityPickupItemEvent(
                self, entity, 0, !self.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty()
        );

        if (event.isCancelled()) {
            ci.cancel();
        }
    }

    @Redirect(
            method = "pickUpItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/item/ItemEntity;discard()V"
            )
    )
    private void silkard$pickUpItemDiscard(ItemEntity entity) {
        // The PICKUP cause lets removal listeners tell this removal apart from other ways the item
        // entity disappears.
        entity.discard(EntityRemoveEvent.Cause.PICKUP);
    }
}
