// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.players;

import java.util.UUID;

public record NameAndId(UUID id, String name) {
}
