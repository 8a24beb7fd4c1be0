/*
 * Holds back incoming connections from the moment the TCP listener starts until acceptConnections,
 * by switching Netty auto-read off on every listening channel and back on later.
 */
package com.dorteza.silkard.mixin.vanilla.server.network;

import com.dorteza.silkard.injected.server.network.ContextServerConnectionListener;

import io.netty.channel.ChannelFuture;

import java.util.List;

import net.minecraft.server.network.ServerConnectionListener;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The listening channels take no connection until acceptConnections, which
 * MinecraftServer.createLevels calls once plugins and worlds are loaded.
 */
@Mixin(ServerConnectionListener.class)
public abstract class MixinServerConnectionListener implements ContextServerConnectionListener {

    @Shadow @Final private List<ChannelFuture> channels;

    @Inject(method = "startTcpServerListener", at = @At("TAIL"))
    private void silkard$holdConnections(CallbackInfo ci) {
        // Runs after vanilla has bound its channels, so every channel in the list is paused.
        this.silkard$setAutoRead(false);
    }

    @Override
    public void acceptConnections() {
        this.silkard$setAutoRead(true);
    }

    @Unique
    private void silkard$setAutoRead(boolean autoRead) {
        // Locks the shared list so the loop sees a consistent set of channels while it flips each
        // one.
        synchronized (this.channels) {
            for (ChannelFuture future : this.channels) {
                // On a server channel, auto-read off means Netty stops accepting, so new
                // connections wait until it is turned back on.
                future.channel().config().setAutoRead(autoRead);
            }
        }
    }
}
