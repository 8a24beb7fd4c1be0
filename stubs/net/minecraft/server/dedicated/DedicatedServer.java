// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.dedicated;

import com.dorteza.silkard.injected.server.ContextDedicatedServer;
import net.minecraft.server.MinecraftServer;

public abstract class DedicatedServer extends MinecraftServer implements ContextDedicatedServer {
    public DedicatedServerProperties getProperties() { return null; }
}
