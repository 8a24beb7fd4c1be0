// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.protocol.common;

import java.util.Optional;

import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.Identifier;

public record ServerboundCustomClickActionPacket(Identifier id, Optional<Tag> payload) implements Packet<Object> {
}
