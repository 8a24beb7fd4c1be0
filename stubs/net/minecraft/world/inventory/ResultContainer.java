// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public abstract class ResultContainer implements Container {
}
