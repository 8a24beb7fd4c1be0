/*
 * Routes item frame damage through the Bukkit non-living damage event and adds a setItem variant
 * that can skip the placement sound. The two-argument setItem forwards to the three-argument one
 * with sound on. That method stores a stack of count one, notifies onItemChanged, and can update
 * the neighbours' output signal.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.decoration;

import com.dorteza.silkard.injected.world.entity.decoration.ContextItemFrame;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemFrame.class)
public class MixinItemFrame implements ContextItemFrame {

    @Shadow
    private void onItemChanged(ItemStack pItemStack) {
        throw new AssertionError();
    }


    /**
     * Runs just before the frame would drop its item: a cancelled damage event, or a frame already
     * removed, makes hurtServer return true without reaching dropItem.
     */
    @Inject(method = "hurtServer", cancellable = true, at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/decoration/ItemFrame;dropItem(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/entity/Entity;Z)V"))
    private void silkard$hurtServer(ServerLevel serverLevel, DamageSource pSource, float pAmount, CallbackInfoReturnable<Boolean> cir) {
        if (CraftEventFactory.handleNonLivingEntityDamageEvent(((ItemFrame) (Object) this), pSource, pAmount, false) || ((ItemFrame) (Object) this).isRemoved()) {
            cir.setReturnValue(true);
        }
    }

    @Overwrite
    public void setItem(ItemStack itemStack, boolean updateNeighbours) {
        this.setItem(itemStack, updateNeighbours, true);
    }

    @Override
    public void setItem(ItemStack pItemStack, boolean pUpdateNeighbours, boolean pPlaySound) {
        ItemFrame itemFrame = ((ItemFrame) (Object) this);
        if (!pItemStack.isEmpty()) {
            // A non-empty stack is stored with a count of one, so placing a stack of 16 stores
            // count 1; an empty stack is stored as given.
            pItemStack = pItemStack.copyWithCount(1);
        }

        // onItemChanged sees the new stack before DATA_ITEM is updated.
        this.onItemChanged(pItemStack);
        itemFrame.getEntityData().set(ItemFrame.DATA_ITEM, pItemStack);
        if (!pItemStack.isEmpty() && pPlaySound) {
            itemFrame.playSound(itemFrame.getAddItemSound(), 1.0F, 1.0F);
        }

        BlockPos blockpos = itemFrame.getPos();
        // Neighbours are updated only when asked and when the frame has a position; a null getPos
        // skips the update.
        if (pUpdateNeighbours && blockpos != null) {
            itemFrame.level().updateNeighbourForOutputSignal(blockpos, Blocks.AIR);
        }
    }
}
