// Stand-in for Fabric, which cannot be fetched here: only what Silkard calls.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
