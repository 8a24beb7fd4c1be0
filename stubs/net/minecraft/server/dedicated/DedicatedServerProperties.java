// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.dedicated;

import java.util.function.Supplier;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.WorldOptions;

/**
 * Every field is a fixed null or false here; Minecraft reads them from server.properties.
 */
public class DedicatedServerProperties extends Settings<DedicatedServerProperties> {
    public final String levelName = null;
    public final Supplier<GameType> gameMode = null;
    public final Supplier<Difficulty> difficulty = null;
    public final boolean hardcore = false;
    public final WorldOptions worldOptions = null;
    public WorldDimensions createDimensions(RegistryAccess registryAccess) { return null; }
}
