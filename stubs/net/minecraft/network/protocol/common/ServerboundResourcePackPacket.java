// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.protocol.common;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;

public record ServerboundResourcePackPacket(UUID id, Action action) implements Packet<Object> {
    public enum Action {}
}
