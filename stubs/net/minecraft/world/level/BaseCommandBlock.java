// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level;

import com.dorteza.silkard.injected.world.level.ContextBaseCommandBlock;

public abstract class BaseCommandBlock implements ContextBaseCommandBlock {
}
