/*
 * Replaces the furnace's experience payout when a player takes smelted items from the result slot,
 * sending it to silkard$dropExp with the stack taken and how many were removed. The handler's
 * extra ItemStack parameter is the argument of checkTakeAchievements, which the redirect captures
 * alongside the call's own arguments.
 */
package com.dorteza.silkard.mixin.vanilla.world.inventory;

import com.dorteza.silkard.injected.world.level.block.entity.ContextAbstractFurnaceBlockEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.FurnaceResultSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(FurnaceResultSlot.class)
public abstract class MixinFurnaceResultSlot {

    /**
     * Vanilla's count of items taken from this slot, passed along as the extracted amount.
     */
    @Shadow private int removeCount;

    /**
     * Taking smelted items pays their experience through silkard$dropExp with the taken stack and
     * count, so FurnaceExtractEvent fires.
     */
    @Redirect(method = "checkTakeAchievements", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/AbstractFurnaceBlockEntity;awardUsedRecipesAndPopExperience(Lnet/minecraft/server/level/ServerPlayer;)V"))
    private void silkard$dropExp(AbstractFurnaceBlockEntity furnace, ServerPlayer player, ItemStack carried) {
        ((ContextAbstractFurnaceBlockEntity) furnace).silkard$dropExp(player, carried, this.removeCount);
    }
}
