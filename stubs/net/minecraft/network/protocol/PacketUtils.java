// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;
import net.minecraft.network.PacketProcessor;
import net.minecraft.server.level.ServerLevel;

public class PacketUtils {
    /**
     * Both overloads do nothing here; Minecraft reschedules off-thread packets and throws to stop
     * handling.
     */
    public static void ensureRunningOnSameThread(Packet<?> packet, PacketListener listener, ServerLevel level) {}
    public static void ensureRunningOnSameThread(Packet<?> packet, PacketListener listener, PacketProcessor processor) {}
}
