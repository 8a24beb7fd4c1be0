// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.level;

import com.dorteza.silkard.injected.world.level.ContextLevelWriter;
import net.minecraft.world.level.WorldGenLevel;

public class WorldGenRegion implements WorldGenLevel, ContextLevelWriter {
    /**
     * Null here, unlike Minecraft.
     */
    @Override public ServerLevel getLevel() { return null; }
}
