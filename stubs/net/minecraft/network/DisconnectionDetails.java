// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network;

import java.net.URI;
import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.network.chat.Component;

public record DisconnectionDetails(Component reason, Optional<Path> report, Optional<URI> bugReportLink) {
}
