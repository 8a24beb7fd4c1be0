// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.protocol.common;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ServerboundCustomPayloadPacket(CustomPacketPayload payload) implements Packet<Object> {
}
