// Stand-in for Fabric, which cannot be fetched here: only what Silkard calls.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    public static final Event<ServerStarting> SERVER_STARTING = new Event<>(list -> server -> list.forEach(c -> c.onServerStarting(server)));
    public static final Event<ServerStarted> SERVER_STARTED = new Event<>(list -> server -> list.forEach(c -> c.onServerStarted(server)));
    public static final Event<ServerStopping> SERVER_STOPPING = new Event<>(list -> server -> list.forEach(c -> c.onServerStopping(server)));

    @FunctionalInterface
    public interface ServerStarting { void onServerStarting(MinecraftServer server); }
    @FunctionalInterface
    public interface ServerStarted { void onServerStarted(MinecraftServer server); }
    @FunctionalInterface
    public interface ServerStopping { void onServerStopping(MinecraftServer server); }
}
