// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.protocol.game;

import com.dorteza.silkard.injected.network.protocol.game.ContextClientboundSectionBlocksUpdatePacket;

public class ClientboundSectionBlocksUpdatePacket implements ContextClientboundSectionBlocksUpdatePacket {
}
