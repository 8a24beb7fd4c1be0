// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.levelgen;

import com.dorteza.silkard.injected.world.level.levelgen.ContextFlatLevelSource;

public class FlatLevelSource implements ContextFlatLevelSource {
}
