// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.entity;

import com.dorteza.silkard.injected.world.level.entity.ContextEntityAccess;

public interface EntityAccess extends ContextEntityAccess {
}
