/*
 * Hooks armor stands into Bukkit events. Swapping equipment fires a player manipulate event that
 * can cancel the swap, and damage first goes through the non-living damage event. Kill fires an
 * entity death event and removes the stand with a death cause. A stand broken by a player adds its
 * armor stand item to the drops list that the death event also receives, and each stand keeps its
 * own movement flag.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.decoration;

import com.dorteza.silkard.injected.world.entity.ContextEntity;
import com.dorteza.silkard.injected.world.entity.ContextLivingEntity;
import com.dorteza.silkard.injected.world.entity.decoration.ContextArmorStand;
import com.dorteza.silkard.injected.world.level.ContextLevel;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.bukkit.craftbukkit.CraftEquipmentSlot;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ArmorStand.class)
public class MixinArmorStand implements ContextArmorStand {

    @Shadow private int disabledSlots;
    @Shadow private boolean invisible;

    public boolean shouldDropExperience() {
        return true;
    }

    /**
     * Defaults to true; only silkard$canMove and silkard$setCanMove touch it here.
     */
    @Unique public boolean canMove = true;

    @Override
    public boolean silkard$canMove() {
        return canMove;
    }

    @Override
    public void silkard$setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    @Inject(method = "swapItem", cancellable = true, at = @At(value = "HEAD"))
    private void silkard$manipulate(Player pPlayer, EquipmentSlot pSlot, ItemStack pStack, InteractionHand pHand, CallbackInfoReturnable<Boolean> cir) {
        ItemStack itemstack = ((LivingEntity)(Object)this).getItemBySlot(pSlot);
        // A slot that holds an item is checked against the bit at getFilterBit(8), an empty slot
        // against the bit at getFilterBit(16); a set bit returns without firing the event, so the
        // original swapItem runs unchanged.
        if (!itemstack.isEmpty() && (this.disabledSlots & 1 << pSlot.getFilterBit(8)) != 0)
            return;

        if (itemstack.isEmpty() && (this.disabledSlots & 1 << pSlot.getFilterBit(16)) != 0)
            return;

        // pStack is the item the player offers and itemstack is the one already in the slot, both
        // wrapped as Craft mirrors.
        PlayerArmorStandManipulateEvent armorStandManipulateEvent = new PlayerArmorStandManipulateEvent((org.bukkit.entity.Player) pPlayer.getBukkitEntity(),
                (org.bukkit.entity.ArmorStand) ((Entity)(Object)this).getBukkitEntity(), CraftItemStack.asCraftMirror(pStack),
                CraftItemStack.asCraftMirror(itemstack), CraftEquipmentSlot.getSlot(pSlot), CraftEquipmentSlot.getHand(pHand));
        ((ContextLevel)((Entity)(Object)this).level()).getCraftServer().getPluginManager().callEvent(armorStandManipulateEvent);

        if (armorStandManipulateEvent.isCancelled()) {
            // Setting a return value at the head makes swapItem return true without running its
            // body, so neither the stand nor the player's hand changes.
            cir.setReturnValue(true);
        }
    }
    
    @Inject(method = "hurtServer", cancellable = true, at = @At(value = "HEAD"))
    private void silkard$damage(ServerLevel pLevel, DamageSource pDamageSource, float pAmount, CallbackInfoReturnable<Boolean> cir) {
        // When the damage handler returns true, hurtServer reports false before any vanilla damage
        // handling.
        if (CraftEventFactory.handleNonLivingEntityDamageEvent(((Entity)(Object)this), pDamageSource, pAmount, true, invisible)) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Replaces the target body: the armor stand item, named like the stand, goes as a Bukkit copy
     * into silkard$drops(), the same list silkard$deathEvent hands to the death event, and then
     * brokenByAnything runs.
     */
    @Overwrite
    private void brokenByPlayer(ServerLevel pLevel, DamageSource pDamageSource) {
        ItemStack itemstack = new ItemStack(Items.ARMOR_STAND);
        itemstack.set(DataComponents.CUSTOM_NAME, ((LivingEntity) (Object)this).getCustomName());
        ((ContextLivingEntity) this).silkard$drops().add(CraftItemStack.asBukkitCopy(itemstack));
        this.brokenByAnything(pLevel, pDamageSource);
    }

    /**
     * Mixin binds this stub to the target's method, so its body never runs.
     */
    @Shadow
    private void brokenByAnything(ServerLevel level, DamageSource damageSource) {
        throw new AssertionError();
    }

    @Inject(method = "kill", at = @At(value = "HEAD"))
    private void silkard$deathEvent(ServerLevel serverLevel, Entity entity, CallbackInfo ci) {
        // Runs at the head of kill with a generic kill damage source, before the removal below;
        // the event's result is not used.
        CraftEventFactory.callEntityDeathEvent(((LivingEntity)(Object)this), ((LivingEntity)(Object)this).damageSources().genericKill(), ((ContextLivingEntity) this).silkard$drops());
    }

    /**
     * Kill's removal goes through the two-argument remove so it carries the DEATH cause.
     */
    @Redirect(method = "kill", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/decoration/ArmorStand;remove(Lnet/minecraft/world/entity/Entity$RemovalReason;)V"))
    private void silkard$removeCause(ArmorStand instance, Entity.RemovalReason pReason) {
        ((ContextEntity) instance).remove(pReason, EntityRemoveEvent.Cause.DEATH);
    }
}
