/*
 * Gives the chiseled bookshelf a Bukkit container identity: a viewer list, a block location, and a
 * stack limit that overrides what getMaxStackSize returns. In removeItem and setItem, the
 * updateState call is skipped when the shelf has no level, but the slot change itself still goes
 * through.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block.entity;

import com.llamalad7.mixinextras.injector.WrapWithCondition;
import com.dorteza.silkard.injected.world.ContextContainer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.entity.CraftHumanEntity;
import org.bukkit.entity.HumanEntity;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Bukkit container identity plus block location, max-stack override, and skipped
 * level update for off-level slot mutation.
 */
@Mixin(ChiseledBookShelfBlockEntity.class)
public class MixinChiseledBookShelfBlockEntity implements ContextContainer {

    @Shadow @Final private NonNullList<ItemStack> items;

    @Unique private final List<HumanEntity> silkard$transaction = new ArrayList<>();
    /**
     * Starts at 1 and is returned by getMaxStackSize in place of the vanilla value.
     */
    @Unique private int silkard$maxStack = 1;

    @Override public List<ItemStack> getContents() {
        return this.items;
    }

    @Override public void onOpen(CraftHumanEntity who) {
        this.silkard$transaction.add(who);
    }

    @Override public void onClose(CraftHumanEntity who) {
        this.silkard$transaction.remove(who);
    }

    @Override public List<HumanEntity> getViewers() {
        return this.silkard$transaction;
    }

    @Override public void setMaxStackSize(int size) {
        this.silkard$maxStack = size;
    }

    @Override public Location getLocation() {
        ChiseledBookShelfBlockEntity self = (ChiseledBookShelfBlockEntity) (Object) this;
        // Returns null when there is no level; otherwise the location is built from the block's
        // integer coordinates.
        if (self.getLevel() == null) return null;
        return new Location(self.getLevel().getWorld(), self.getBlockPos().getX(), self.getBlockPos().getY(), self.getBlockPos().getZ());
    }

    @Inject(method = "getMaxStackSize", at = @At("RETURN"), cancellable = true)
    private void silkard$maxStack(CallbackInfoReturnable<Integer> cir) {
        // Injected at return, so the vanilla result is always replaced by this field.
        cir.setReturnValue(this.silkard$maxStack);
    }

    @WrapWithCondition(method = "removeItem",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/ChiseledBookShelfBlockEntity;updateState(I)V"))
    private boolean silkard$updateStateOnRemove(ChiseledBookShelfBlockEntity shelf, int index, int slot, int amount) {
        // Returning false skips only the updateState call. The parameters are the call's receiver
        // and argument, followed by removeItem's own slot and amount.
        return shelf.getLevel() != null;
    }

    @WrapWithCondition(method = "setItem",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/ChiseledBookShelfBlockEntity;updateState(I)V"))
    private boolean silkard$updateStateOnSet(ChiseledBookShelfBlockEntity shelf, int index) {
        // The same guard for setItem, so setting a slot on a shelf with no level does not try to
        // update a block state.
        return shelf.getLevel() != null;
    }
}
