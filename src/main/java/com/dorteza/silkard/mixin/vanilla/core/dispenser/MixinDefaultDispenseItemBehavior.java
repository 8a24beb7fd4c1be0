/*
 * Replaces the default dispense step so that one item is split off the stack and handed to
 * DispenseEventHooks.spawnItem, together with a dropper flag held on each behavior instance. The
 * flag starts as false and is changed only through the injected setter, so it must be set before
 * execute runs for spawnItem to see it.
 */
package com.dorteza.silkard.mixin.vanilla.core.dispenser;

import com.dorteza.silkard.bukkit.DispenseEventHooks;
import com.dorteza.silkard.injected.core.dispenser.ContextDefaultDispenseItemBehavior;

import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

@Mixin(DefaultDispenseItemBehavior.class)
public abstract class MixinDefaultDispenseItemBehavior implements ContextDefaultDispenseItemBehavior {

    /**
     * Defaults to false on every instance, and each behavior object keeps its own value.
     */
    @Unique
    private boolean silkard$dropper;

    @Override
    public void silkard$dropper(boolean dropper) {
        this.silkard$dropper = dropper;
    }

    @Override
    public boolean silkard$dropper() {
        return this.silkard$dropper;
    }

    /**
     * @reason replace dispense with item.
     */
    @Overwrite
    protected ItemStack execute(BlockSource source, ItemStack dispensed) {
        Direction direction = source.state().getValue(DispenserBlock.FACING);
        DispenserBlock.getDispensePosition(source);
        // Takes at most one item off the caller's stack, so a stack of 5 becomes 4 and itemStack
        // holds 1.
        ItemStack itemStack = dispensed.split(1);
        // A false result from spawnItem means the item was not spawned, so grow(1) returns the
        // stack to its count before the split, for example from 4 back to 5.
        if (!DispenseEventHooks.spawnItem(source.level(), itemStack, 6, direction, source, silkard$dropper)) {
            dispensed.grow(1);
        }

        // Returns the same stack object the caller passed in, either one smaller or restored.
        return dispensed;
    }
}
