/*
 * Cancels handling of a queued listener and packet pair when its listener is a server common
 * packet listener whose disconnect has already been processed. Pairs with any other kind of
 * listener are always handled.
 */
package com.dorteza.silkard.mixin.vanilla.network;

import com.dorteza.silkard.injected.server.network.ContextServerCommonPacketListenerImpl;

import net.minecraft.network.PacketListener;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.network.PacketProcessor$ListenerAndPacket")
public abstract class MixinPacketProcessor$ListenerAndPacket {

    /**
     * Shadows the pair's listener accessor, so the check reads the listener that this packet was
     * queued for.
     */
    @Shadow
    public abstract PacketListener listener();

    @Inject(method = "handle", at = @At("HEAD"), cancellable = true)
    private void silkard$handle(CallbackInfo ci) {
        // skip packets once the listener's disconnect has been processed
        if (listener() instanceof ContextServerCommonPacketListenerImpl server &&
                server.silkard$processedDisconnect()) {
            // Cancelling at HEAD means the packet is never passed to the listener.
            ci.cancel();
        }
    }
}
