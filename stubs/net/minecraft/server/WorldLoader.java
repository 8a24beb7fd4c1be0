// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server;

public class WorldLoader {
    public record DataLoadContext() {
        public net.minecraft.core.RegistryAccess.Frozen datapackDimensions() { return null; }
        public net.minecraft.core.RegistryAccess.Frozen datapackWorldRegistries() { return null; }
        public net.minecraft.world.level.WorldDataConfiguration dataConfiguration() { return null; }
    }
}
