// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.protocol.common.custom;

import com.dorteza.silkard.injected.network.ContextDiscardedPayload;

import net.minecraft.resources.Identifier;

public class DiscardedPayload implements CustomPacketPayload, ContextDiscardedPayload {
    public DiscardedPayload(Identifier id) {}
    /**
     * Null here; Minecraft returns a type built from the id.
     */
    @Override public Type<DiscardedPayload> type() { return null; }
}
