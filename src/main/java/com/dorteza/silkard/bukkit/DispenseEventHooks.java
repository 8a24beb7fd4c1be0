/*
 * Fires BlockDispenseEvent for dispensers and droppers and applies what plugins changed. spawnItem
 * builds the item entity with vanilla's position and velocity and fires the event through
 * callBlockDispenseEvent. It then drops the possibly replaced item, or hands the replacement to
 * that item's own dispense behaviour. chainToChangedItem makes the same hand-off for special
 * behaviours that fired the event themselves. The boolean results tell the calling mixin how to
 * treat its own stack.
 */
package com.dorteza.silkard.bukkit;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.craftbukkit.util.CraftVector;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.util.Vector;

/**
 * BlockDispenseEvent for the dispenser mixins: the plain item drop of DefaultDispenseItemBehavior
 * and the special vanilla behaviours.
 */
public final class DispenseEventHooks {

    private DispenseEventHooks() {
    }

    /**
     * Drops one dispensed item in front of the dispenser as vanilla does, after a BlockDispenseEvent
     * whose item and velocity a plugin may change. Returns false when nothing was dropped from the
     * given stack: the event was cancelled, or a dispenser passed a replaced item to that item's
     * own behaviour; the caller then puts the item back.
     */
    public static boolean spawnItem(ServerLevel level, ItemStack stack, int speed, Direction direction, BlockSource source, boolean dropper) {
        // The point in front of the dispenser's face that vanilla dispenses from.
        Position position = DispenserBlock.getDispensePosition(source);
        // Vanilla drops from just below the face centre, with a spread that grows with speed.
        double y = position.y() - (direction.getAxis() == Direction.Axis.Y ? 0.125 : 0.15625);
        ItemEntity item = new ItemEntity(level, position.x(), y, position.z(), stack);
        // push is uniform in [0.2, 0.3) and sets the forward speed along the facing's x and z
        // steps.
        double push = level.getRandom().nextDouble() * 0.1 + 0.2;
        // Spread grows with speed: speed 6 gives 0.0172275 × 6 = 0.103365.
        double spread = 0.0172275 * speed;
        // Each component is drawn around its mean. The step values are zero off the facing axis,
        // so a dispenser facing east pushes only along x, and the vertical mean is always 0.2.
        item.setDeltaMovement(level.getRandom().triangle(direction.getStepX() * push, spread),
                level.getRandom().triangle(0.2, spread),
                level.getRandom().triangle(direction.getStepZ() * push, spread));

        // The velocity is worked out before the event so plugins see the vanilla value and may
        // change it; the entity is not in the level yet.
        BlockDispenseEvent event = callBlockDispenseEvent(level, source, stack, CraftVector.toBukkit(item.getDeltaMovement()));
        if (event.isCancelled()) {
            // A cancelled event leaves the entity unspawned, so nothing leaves the dispenser.
            return false;
        }

        // The event item, which a plugin may have replaced, turned back into a vanilla stack.
        ItemStack eventStack = CraftItemStack.asNMSCopy(event.getItem());
        // A dropper always drops. A dispenser hands a replaced item with a behaviour of its own
        // (not the plain drop, which would fire this event again) to that behaviour.
        if (!dropper && !event.getItem().equals(CraftItemStack.asCraftMirror(stack))) {
            DispenseItemBehavior behavior = DispenserBlock.DISPENSER_REGISTRY.get(eventStack.getItem());
            // DefaultDispenseItemBehavior is excluded by exact class, so its subclasses still
            // receive the item; null, NOOP and the plain drop fall through to dropping the
            // replaced item below.
            if (behavior != null && behavior != DispenseItemBehavior.NOOP && behavior.getClass() != DefaultDispenseItemBehavior.class) {
                behavior.dispense(source, eventStack);
                // The new item went through its own behaviour and nothing was dropped here.
                return false;
            }
        }

        item.setItem(eventStack);
        // The velocity from the event, as a plugin may have changed it.
        item.setDeltaMovement(CraftVector.toNMS(event.getVelocity()));
        level.addFreshEntity(item);
        return true;
    }

    /**
     * Fires a BlockDispenseEvent for the dispenser at source.pos(). The event carries a copy of one
     * item of the dispensed stack, so plugin changes never touch the stack itself.
     */
    public static BlockDispenseEvent callBlockDispenseEvent(ServerLevel level, BlockSource source, ItemStack dispensed, Vector velocity) {
        // Example: dispensing from a stack of 16 eggs shows the event one egg; the one-item copy
        // keeps plugin edits off the dispenser's contents.
        CraftItemStack item = CraftItemStack.asCraftMirror(dispensed.copyWithCount(1));
        BlockDispenseEvent event = new BlockDispenseEvent(CraftBlock.at(level, source.pos()), item, velocity);
        level.getCraftServer().getPluginManager().callEvent(event);
        // Returned after every listener ran, so the caller reads the final cancel flag, item and
        // velocity.
        return event;
    }

    /**
     * When a plugin replaced the item, dispenses the new item through its own registered
     * behaviour and returns true; the caller then leaves its stack untouched. Returns false when
     * the item is unchanged, or when the new item's behaviour is none or the calling behaviour
     * itself (passed as Object: a mixin's this), so the caller carries on.
     */
    public static boolean chainToChangedItem(BlockSource source, ItemStack dispensed, BlockDispenseEvent event, Object behavior) {
        // Compared with a one-item copy built the same way as the event's item, so an event no
        // plugin touched reads as unchanged.
        if (event.getItem().equals(CraftItemStack.asCraftMirror(dispensed.copyWithCount(1)))) {
            return false;
        }
        ItemStack eventStack = CraftItemStack.asNMSCopy(event.getItem());
        DispenseItemBehavior next = DispenserBlock.DISPENSER_REGISTRY.get(eventStack.getItem());
        // When next is the calling behaviour itself, handing the item on would give it back the
        // item it is already dispensing, so the caller carries on instead.
        if (next == null || next == DispenseItemBehavior.NOOP || next == behavior) {
            return false;
        }
        // Dispensed from the same source; the caller's stack is not touched.
        next.dispense(source, eventStack);
        return true;
    }
}
