// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.network;

import com.dorteza.silkard.injected.server.network.ContextServerConnectionListener;

public class ServerConnectionListener implements ContextServerConnectionListener {
    public void stop() {}
}
