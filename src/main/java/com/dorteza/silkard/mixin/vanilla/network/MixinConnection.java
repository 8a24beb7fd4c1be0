/*
 * Stores on each network connection the host name from the client's handshake, behind the setter
 * and getter that ContextConnection declares.
 */
package com.dorteza.silkard.mixin.vanilla.network;

import com.dorteza.silkard.injected.network.ContextConnection;

import net.minecraft.network.Connection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(Connection.class)
public abstract class MixinConnection implements ContextConnection {

    // The virtual host from the client's handshake, as "host:port"; empty until the handshake.
    @Unique private String silkard$hostname = "";

    @Override
    public void silkard$setHostName(String hostName) {
        // Stores the value as given, with no check; a read before this runs gets the field's
        // initial value, never null.
        this.silkard$hostname = hostName;
    }

    @Override
    public String silkard$hostname() {
        return this.silkard$hostname;
    }
}
