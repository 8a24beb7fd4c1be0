/*
 * Routes dolphin item pickup through Bukkit and replaces how the dolphin's air supply is computed.
 * Before pickUpItem runs, an EntityPickupItemEvent can cancel the whole pickup. If the pickup goes
 * ahead, the item entity's removal is tagged with the PICKUP cause. The maximum air supply comes
 * from the entity's own stored value instead of a fixed vanilla amount.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.animal.dolphin;

import com.dorteza.silkard.injected.world.entity.ContextEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.dolphin.Dolphin;
import net.minecraft.world.entity.item.ItemEntity;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Dolphin.class)
public class MixinDolphin {

    @Inject(method = "pickUpItem", at = @At("HEAD"), cancellable = true)
    private void silkard$pickupEvent(ServerLevel serverLevel, ItemEntity itemEntity, CallbackInfo ci) {
        // Reports 0 items left on the ground and passes false for the pre-cancelled flag, so only
        // listeners can stop the pickup.
        EntityPickupItemEvent entityPickupItemEvent = CraftEventFactory.callEntityPickupItemEvent((Dolphin) (Object) this, itemEntity, 0, false);
        if (entityPickupItemEvent.isCancelled()) {
            // Cancelling at HEAD skips all of pickUpItem, so the item entity stays in the world
            // untouched.
            ci.cancel();
        }
    }

    /**
     * Swaps the plain discard for the cause-aware overload, so removal listeners can tell this
     * item was picked up.
     */
    @Redirect(method = "pickUpItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/item/ItemEntity;discard()V"))
    private void silkard$discard(ItemEntity instance) {
        ((ContextEntity) instance).discard(EntityRemoveEvent.Cause.PICKUP);
    }

    @Overwrite
    public int getMaxAirSupply() {
        // The whole vanilla body is replaced, so the dolphin's air limit follows whatever value
        // the ContextEntity interface holds.
        return ((ContextEntity) this).silkard_maxAirTicks();
    }
}
