// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level;

import com.dorteza.silkard.injected.world.level.ContextServerLevelAccessor;
import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor, ContextServerLevelAccessor {
    ServerLevel getLevel();
}
