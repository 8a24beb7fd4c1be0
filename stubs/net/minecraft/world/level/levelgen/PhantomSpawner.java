// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.CustomSpawner;

public class PhantomSpawner implements CustomSpawner {
}
