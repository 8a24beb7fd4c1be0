// Stand-in for Fabric, which cannot be fetched here: only what Silkard calls.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

// The loader's view of the loaded mods and of the config folder; the host fills it as it loads mods.
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Set<String> mods = new HashSet<>();
    private Path configDir = Path.of("config");

    public static FabricLoader getInstance() { return INSTANCE; }
    public boolean isModLoaded(String id) { return mods.contains(id); }
    public Path getConfigDir() { return configDir; }
    /**
     * addMod and setConfigDir exist only in this stub; Fabric's loader fills mods and the config
     * folder itself.
     */
    public void addMod(String id) { mods.add(id); }
    public void setConfigDir(Path configDir) { this.configDir = configDir; }
}
