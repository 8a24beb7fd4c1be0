/*
 * Makes dropped item entities age and count down their pickup delay by the number of server ticks
 * that really passed between this entity's ticks. Each discard path also gets a removal cause. The
 * tick HEAD hook measures elapsed ticks and saves age and delay; the RETURN hook swaps vanilla's
 * single step for that count. Despawn, merge, damage and player pickup fire Bukkit events that can
 * cancel them, and pickup trims the stack to what fits while its events run.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.item;

import com.dorteza.silkard.injected.server.ContextMinecraftServer;
import com.dorteza.silkard.injected.world.entity.ContextEntity;
import com.dorteza.silkard.injected.world.entity.player.ContextInventory;
import com.dorteza.silkard.injected.world.level.ContextLevel;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemEntity.class)
public abstract class MixinItemEntity {

    /**
     * Server tick of this entity's previous tick; 0 means it has not ticked yet.
     */
    @Unique private int silkard$lastTick;

    @Inject(method = "tick", at = @At("HEAD"))
    private void silkard$wallTimeStart(CallbackInfo ci) {

        ItemEntity itemEntity = ((ItemEntity)(Object)this);
        int currentTick = this.silkard$currentTick();
        
        // The first tick counts as one elapsed: at tick 1000, lastTick becomes 999, giving 1, and
        // a next tick at 1003 then gives 3.
        if (this.silkard$lastTick == 0) {
            this.silkard$lastTick = currentTick - 1;
        }
        
        this.silkard$elapsedTicks = currentTick - this.silkard$lastTick;
        this.silkard$lastTick = currentTick;

        this.silkard$ageBefore = itemEntity.age;
        this.silkard$pickupDelayBefore = itemEntity.pickupDelay;
    }

    /**
     * Written by the HEAD hook and read by the RETURN hook of the same tick call; they mean
     * nothing between ticks.
     */
    @Unique private int silkard$elapsedTicks;
    @Unique private int silkard$ageBefore;
    @Unique private int silkard$pickupDelayBefore;

    @Inject(method = "tick", at = @At("RETURN"))
    private void silkard$wallTimeEnd(CallbackInfo ci) {

        ItemEntity itemEntity = ((ItemEntity)(Object)this);
        
        // Delays of zero or less, and 32767, keep vanilla's result, as does a delay that a merge
        // set during the tick. Otherwise 10 before with 3 elapsed gives 7. The result can go below
        // zero, e.g. 10 - 12 = -2.
        if (this.silkard$pickupDelayBefore > 0 && this.silkard$pickupDelayBefore != 32767 && itemEntity.pickupDelay == this.silkard$pickupDelayBefore - 1) {
            itemEntity.pickupDelay = this.silkard$pickupDelayBefore - this.silkard$elapsedTicks;
        }

        // Replaces vanilla's one-step increment, so 5990 with 3 elapsed gives 5993. An age of
        // -32768 is left alone, as is an age that a merge or a cancelled despawn set during the
        // tick.
        if (this.silkard$ageBefore != -32768 && itemEntity.age == this.silkard$ageBefore + 1) {
            itemEntity.age = this.silkard$ageBefore + this.silkard$elapsedTicks;
        }
    }

    /**
     * Each discard inside tick lands here with the DESPAWN cause; only a non-empty item fires the
     * despawn event, and if that is cancelled the item stays alive with its age reset to 0.
     */
    @Redirect(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/item/ItemEntity;discard()V"))
    private void silkard$discardTick(ItemEntity instance) {
        ItemEntity itemEntity = ((ItemEntity)(Object)this);

        // CraftBukkit - fire event
        if (!itemEntity.getItem().isEmpty() && CraftEventFactory.callItemDespawnEvent(itemEntity).isCancelled()) {
            itemEntity.age = 0;
            return;
        }

        ((ContextEntity) this).discard(EntityRemoveEvent.Cause.DESPAWN);
    }

    /**
     * Discards made while reading saved data pass a null cause.
     */
    @Redirect(method = "readAdditionalSaveData", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/item/ItemEntity;discard()V"))
    private void silkard$discardLoad(ItemEntity instance) {
        ((ContextEntity) this).discard(null);
    }

    @Redirect(method = "hurtServer", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/item/ItemEntity;discard()V"))
    private void silkard$discardDeath(ItemEntity instance) {
        ((ContextEntity) this).discard(EntityRemoveEvent.Cause.DEATH);
    }

    @Redirect(method = "playerTouch", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/item/ItemEntity;discard()V"))
    private void silkard$discardPickup(ItemEntity instance) {
        ((ContextEntity) this).discard(EntityRemoveEvent.Cause.PICKUP);
    }

    /**
     * A merge event returning false cancels the whole merge at its head, so neither stack changes
     * and nothing is discarded.
     */
    @Inject(method = "merge(Lnet/minecraft/world/entity/item/ItemEntity;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/entity/item/ItemEntity;Lnet/minecraft/world/item/ItemStack;)V", cancellable = true, at = @At("HEAD"))
    private static void silkard$itemMerge(ItemEntity pDestinationItem, ItemStack pDestinationStack, ItemEntity pOriginItem, ItemStack pOriginStack, CallbackInfo ci) {
        if (!CraftEventFactory.callItemMergeEvent(pOriginItem, pDestinationItem)) {
            ci.cancel();
        }
    }

    /**
     * Whichever entity merge discards is removed with the MERGE cause.
     */
    @Redirect(method = "merge(Lnet/minecraft/world/entity/item/ItemEntity;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/entity/item/ItemEntity;Lnet/minecraft/world/item/ItemStack;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/item/ItemEntity;discard()V"))
    private static void silkard$discardMerge(ItemEntity instance) {
        ((ContextEntity) instance).discard(EntityRemoveEvent.Cause.MERGE);
    }

    /**
     * Injected just before markHurt: a cancelled damage event makes hurtServer return false and
     * leaves the entity unhurt.
     */
    @Inject(method = "hurtServer", cancellable = true, at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/item/ItemEntity;markHurt()V"))
    private void silkard$damageEvent(ServerLevel pLevel, DamageSource pDamageSource, float pAmount, CallbackInfoReturnable<Boolean> cir) {
        if (CraftEventFactory.handleNonLivingEntityDamageEvent(((ItemEntity)(Object)this), pDamageSource, pAmount)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "playerTouch", cancellable = true, at = @At(value = "HEAD"))
    private void silkard$playerPickupItemEvent(Player pPlayer, CallbackInfo ci) {
        ItemEntity itemEntity = ((ItemEntity)(Object)this);
        Level level = ((Entity)(Object)this).level();
        // Pickup events are only fired on the server side
        if (!level.isClientSide()) {
            ItemStack itemstack = itemEntity.getItem();
            int count = itemstack.getCount();
            // canHold is how many items of the stack fit in the inventory; with 64 on the ground
            // and room for 40, remaining is 24.
            int canHold = ((ContextInventory) pPlayer.getInventory()).canHold(itemstack);
            int remaining = count - canHold;
            // Events fire only when the delay has run out and at least one item fits; while they
            // run, the stack is cut to canHold so listeners see the amount taken.
            if (itemEntity.pickupDelay <= 0 && canHold > 0) {
                itemstack.setCount(canHold);

                // Call legacy event
                PlayerPickupItemEvent playerEvent = new PlayerPickupItemEvent((org.bukkit.entity.Player) ((ContextEntity) pPlayer).getBukkitEntity(), (Item) ((ContextEntity) this).getBukkitEntity(), remaining);
                // Each event starts cancelled if the player cannot pick up items, and listeners
                // may still uncancel it.
                playerEvent.setCancelled(!playerEvent.getPlayer().getCanPickupItems());
                ((ContextLevel) level).getCraftServer().getPluginManager().callEvent(playerEvent);
                if (playerEvent.isCancelled()) {
                    // On cancel, the original count (64 in the example) is restored and vanilla
                    // playerTouch is skipped.
                    itemstack.setCount(count);
                    ci.cancel();
                    return;
                }

                // Call newer event afterwards
                EntityPickupItemEvent entityEvent = new EntityPickupItemEvent((org.bukkit.entity.Player) ((ContextEntity) pPlayer).getBukkitEntity(), (Item) ((ContextEntity) this).getBukkitEntity(), remaining);
                entityEvent.setCancelled(!entityEvent.getEntity().getCanPickupItems());
                ((ContextLevel) level).getCraftServer().getPluginManager().callEvent(entityEvent);
                if (entityEvent.isCancelled()) {
                    itemstack.setCount(count);
                    ci.cancel();
                    return;
                }

                // Update the ItemStack if it was changed in the event
                ItemStack current = itemEntity.getItem();
                // If listeners left an equal stack, its count goes back to canHold + remaining,
                // the original 64; a changed stack is set again through setItem.
                if (!itemstack.equals(current)) {
                    itemEntity.setItem(current);
                } else {
                    itemstack.setCount(canHold + remaining);
                }

                // Negative delays, such as -2 from the wall-time catch-up, are brought back to 0
                // before vanilla playerTouch continues.
                itemEntity.pickupDelay = 0;
            } else if (itemEntity.pickupDelay == 0) {
                // With a delay of exactly 0 but no room in the inventory, the delay becomes -1;
                // positive delays are left alone.
                itemEntity.pickupDelay = -1;
            }
        }
    }

    // Server tick counter, or 0 when no level or server is available
    private int silkard$currentTick() {
        Level level = ((Entity)(Object)this).level();
        // With no level or server every tick reads 0, so lastTick flips between 0 and -1 and
        // elapsed stays 1, which keeps vanilla's single steps.
        if (level == null) {
            return 0;
        }
        MinecraftServer server = level.getServer();
        if (server == null) {
            return 0;
        }
        return ((ContextMinecraftServer) server).silkard$currentTick();
    }
}
