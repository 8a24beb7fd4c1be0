// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.inventory;

import com.dorteza.silkard.injected.world.inventory.ContextContainerLevelAccess;

public interface ContainerLevelAccess extends ContextContainerLevelAccess {
}
