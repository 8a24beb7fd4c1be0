/*
 * Tags every non-null teleport transition produced by an end gateway with the PlayerTeleportEvent
 * cause END_GATEWAY. The cause is set through the injected ContextTeleportTransition interface, so
 * it travels with the transition.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.dorteza.silkard.injected.world.level.portal.ContextTeleportTransition;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.EndGatewayBlock;
import net.minecraft.world.level.portal.TeleportTransition;

import org.bukkit.event.player.PlayerTeleportEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EndGatewayBlock.class)
public class MixinEndGatewayBlock {

    @Inject(method = "getPortalDestination", at = @At("RETURN"))
    private void silkard$endGatewayCause(ServerLevel level, Entity entity, BlockPos pos, CallbackInfoReturnable<TeleportTransition> cir) {
        TeleportTransition transition = cir.getReturnValue();
        // A null result means there is no destination and nothing to tag.
        if (transition != null) {
            ((ContextTeleportTransition) transition).silkard$cause(PlayerTeleportEvent.TeleportCause.END_GATEWAY);
        }
    }
}
