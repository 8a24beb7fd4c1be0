/*
 * Puts an EntityTameEvent in front of a cat's taming during tryToTame.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.animal.feline;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.player.Player;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.EntityTameEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Cat.class)
public class MixinCat {

    @Redirect(method = "tryToTame", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/animal/feline/Cat;tame(Lnet/minecraft/world/entity/player/Player;)V"))
    private void silkard$tame(Cat instance, Player player) {
        // The event is fired for this cat. When it is cancelled, tame is never called and the cat
        // stays untamed.
        EntityTameEvent event = CraftEventFactory.callEntityTameEvent((Mob) (Object) this, player);
        if (event.isCancelled()) {
            return;
        }

        instance.tame(player);
    }
}
