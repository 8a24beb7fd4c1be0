// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.protocol.cookie;

import net.minecraft.network.protocol.Packet;

public class ServerboundCookieResponsePacket implements Packet<Object> {
}
