// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util.debug;

public class ServerDebugSubscribers {
    public void tick() {}
}
