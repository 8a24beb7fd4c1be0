// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ServerboundChatCommandSignedPacket implements Packet<Object> {
    public String command() { return null; }
}
