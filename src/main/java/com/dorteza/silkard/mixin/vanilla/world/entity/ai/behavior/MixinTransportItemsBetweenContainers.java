/*
 * Fires a block target event each time a mob picks a container position to transport items with,
 * and turns a cancelled event into no target. It runs at method return, so it sees the chosen
 * target without changing how that target was chosen.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.ai.behavior;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.behavior.TransportItemsBetweenContainers;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.EntityTargetBlockEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TransportItemsBetweenContainers.class)
public class MixinTransportItemsBetweenContainers {

    @Inject(method = "getTransportTarget", at = @At("RETURN"), cancellable = true)
    private void silkard$targetBlockEvent(ServerLevel level, PathfinderMob body, CallbackInfoReturnable<Optional<TransportItemsBetweenContainers.TransportItemTarget>> cir) {

        // An empty result has no block to report, so no event fires and the empty value passes
        // through.
        if (cir.getReturnValue().isPresent()) {
            TransportItemsBetweenContainers.TransportItemTarget target = cir.getReturnValue().get();

            EntityTargetBlockEvent event = CraftEventFactory.callEntityTargetBlockEvent(body, level, target.pos());
            if (event.isCancelled()) {
                cir.setReturnValue(Optional.empty());
            }
        }

    }

}
