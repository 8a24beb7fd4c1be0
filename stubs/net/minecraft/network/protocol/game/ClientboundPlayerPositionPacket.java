// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.protocol.game;

import java.util.Set;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.PositionMoveRotation;
import net.minecraft.world.entity.Relative;

public class ClientboundPlayerPositionPacket implements Packet<Object> {
    /**
     * Returns null here, unlike Minecraft, which builds a packet.
     */
    public static ClientboundPlayerPositionPacket of(int id, PositionMoveRotation values, Set<Relative> relatives) { return null; }
}
