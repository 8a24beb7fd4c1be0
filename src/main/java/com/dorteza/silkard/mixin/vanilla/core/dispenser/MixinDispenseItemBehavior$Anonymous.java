/*
 * Adds a Bukkit BlockDispenseEvent at the start of execute in each listed anonymous dispense
 * behavior. If the event is cancelled, or if chainToChangedItem reports that it took over, execute
 * ends at once and returns the stack untouched. Otherwise the vanilla body runs on the same stack.
 */
package com.dorteza.silkard.mixin.vanilla.core.dispenser;

import com.dorteza.silkard.bukkit.DispenseEventHooks;

import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.world.item.ItemStack;

import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.util.Vector;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Only these anonymous classes get the hook, so every other anonymous behavior keeps its own
 * execute unchanged.
 */
@Mixin(targets = {"net.minecraft.core.dispenser.DispenseItemBehavior$1", "net.minecraft.core.dispenser.DispenseItemBehavior$3",
        "net.minecraft.core.dispenser.DispenseItemBehavior$4", "net.minecraft.core.dispenser.DispenseItemBehavior$5",
        "net.minecraft.core.dispenser.DispenseItemBehavior$6", "net.minecraft.core.dispenser.DispenseItemBehavior$7",
        "net.minecraft.core.dispenser.DispenseItemBehavior$8", "net.minecraft.core.dispenser.DispenseItemBehavior$9",
        "net.minecraft.core.dispenser.DispenseItemBehavior$11"})
public abstract class MixinDispenseItemBehavior$Anonymous {

    @Inject(
            at = @At("HEAD"),
            method = "execute",
            cancellable = true
    )
    private void silkard$blockDispenseEvent(BlockSource source, ItemStack dispensed, CallbackInfoReturnable<ItemStack> cir) {
        // The event is built with a zero vector and the full dispensed stack, before anything is
        // split off it.
        BlockDispenseEvent event = DispenseEventHooks.callBlockDispenseEvent(source.level(), source, dispensed, new Vector(0, 0, 0));
        if (event.isCancelled()) {
            // Setting a return value on the cancellable callback skips the vanilla body, so
            // nothing is dispensed and the stack count stays as it was.
            cir.setReturnValue(dispensed);
        } else if (DispenseEventHooks.chainToChangedItem(source, dispensed, event, this)) {
            // chainToChangedItem receives the event and this behavior instance, and a true result
            // also ends execute with the stack unchanged; on false the vanilla body runs.
            cir.setReturnValue(dispensed);
        }
    }
}
