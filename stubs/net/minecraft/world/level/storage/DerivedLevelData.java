// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage;

import com.dorteza.silkard.injected.world.level.storage.ContextDerivedLevelData;

public class DerivedLevelData implements ContextDerivedLevelData {
}
