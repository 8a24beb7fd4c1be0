/*
 * Replaces equipment dispensing so that equipping an entity goes through a
 * BlockDispenseArmorEvent. The code looks for living entities in the block the dispenser faces
 * that accept the item, splits one item off the stack and fires the event. It then equips the
 * first entity found, unless the event is cancelled. When a plugin replaces the item, the new item
 * is dispensed through its own registered behavior where it has one, and equipped otherwise. The
 * method returns false when there is no target or the event is cancelled, and true otherwise.
 */
package com.dorteza.silkard.mixin.vanilla.core.dispenser;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.core.dispenser.EquipmentDispenseItemBehavior;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.AABB;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.craftbukkit.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.event.block.BlockDispenseArmorEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(EquipmentDispenseItemBehavior.class)
public abstract class MixinEquipmentDispenseItemBehavior {

    @Overwrite
    public static boolean dispenseEquipment(BlockSource source, ItemStack serverstack) {
        // The target is the single block next to the dispenser in the direction of its FACING
        // property.
        BlockPos blockposition = source.pos().relative(source.state().getValue(DispenserBlock.FACING));

        // new AABB(blockposition) spans exactly that block, and the filter keeps only entities
        // whose canEquipWithDispenser accepts this stack.
        List<LivingEntity> list = source.level().getEntitiesOfClass(LivingEntity.class, new AABB(blockposition), (entityliving) -> {
            return entityliving.canEquipWithDispenser(serverstack);
        });

        if (list.isEmpty()) {
            return false;
        } else {
            // When several entities match, only the first in list order is equipped.
            LivingEntity entityliving = list.getFirst();
            EquipmentSlot enumitemslot = entityliving.getEquipmentSlotForItem(serverstack);
            // The split happens before the event, so every exit path either restores the count
            // with grow(1) or keeps the one item removed.
            ItemStack itemstackCopy = serverstack.split(1);
            org.bukkit.block.Block block = CraftBlock.at(source.level(), source.pos());
            // The event gets a clone of the mirror, so plugin changes to the event item do not
            // write into itemstackCopy, and the equals check below can detect a replacement.
            BlockDispenseArmorEvent event = new BlockDispenseArmorEvent(block, CraftItemStack.asCraftMirror(itemstackCopy).clone(), (CraftLivingEntity) entityliving.getBukkitEntity());
            source.level().getCraftServer().getPluginManager().callEvent(event);

            if (event.isCancelled()) {
                // A cancelled event puts the split item back, so the stack ends at its original
                // count.
                serverstack.grow(1);
                return false;
            }

            // A replaced item restores the original count and dispenses the new item through its
            // own registered behavior, except the no-op and this equipment behavior, which equip
            // the new item instead.
            if (!event.getItem().equals(CraftItemStack.asCraftMirror(itemstackCopy))) {
                serverstack.grow(1);
                ItemStack eventStack = CraftItemStack.asNMSCopy(event.getItem());
                DispenseItemBehavior behavior = DispenserBlock.DISPENSER_REGISTRY.get(eventStack.getItem());
                if (behavior != DispenseItemBehavior.NOOP && behavior != EquipmentDispenseItemBehavior.INSTANCE) {
                    behavior.dispense(source, eventStack);
                    return true;
                }
                // The equip path continues with the replaced item, and the slot is looked up again
                // because the new item may belong in a different slot.
                itemstackCopy = eventStack;
                enumitemslot = entityliving.getEquipmentSlotForItem(eventStack);
            }

            entityliving.setItemSlot(enumitemslot, itemstackCopy);
            // Mobs get a guaranteed drop for that slot and are marked persistent, so the equipped
            // item is not lost through despawning.
            if (entityliving instanceof Mob) {
                ((Mob) entityliving).setGuaranteedDrop(enumitemslot);
                ((Mob) entityliving).setPersistenceRequired();
            }

            return true;
        }
    }
}
