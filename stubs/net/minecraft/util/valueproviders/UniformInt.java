// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class UniformInt {
    /**
     * Always 0 here; Minecraft samples between its bounds.
     */
    public int sample(RandomSource random) { return 0; }
    public int minInclusive() { return 0; }
    public int maxInclusive() { return 0; }
}
