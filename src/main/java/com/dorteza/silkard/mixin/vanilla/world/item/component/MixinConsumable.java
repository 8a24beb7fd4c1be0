/*
 * Implements cancelUsingItem on the game's Consumable component. It sends the cancel to every
 * ConsumableListener component on the item stack, then resends the player's active effects to the
 * client.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.component;

import com.dorteza.silkard.injected.world.item.component.ContextConsumable;
import com.dorteza.silkard.injected.world.item.component.ContextConsumableListener;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.ConsumableListener;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Consumable.class)
public class MixinConsumable implements ContextConsumable {

    @Override
    public void cancelUsingItem(ServerPlayer player, ItemStack itemStack) {
        // Each listener is cast to ContextConsumableListener, which MixinConsumableListener adds
        // to every ConsumableListener.
        itemStack.getAllOfType(ConsumableListener.class).forEach((consumableListener) -> ((ContextConsumableListener) consumableListener).cancelUsingItem(player, itemStack));
        // Runs after all listeners, so the client receives the effect state once every cancel is
        // done.
        player.server.getPlayerList().sendActivePlayerEffects(player);
    }
}
