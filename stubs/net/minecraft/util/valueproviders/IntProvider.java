// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int sample(RandomSource random);
}
