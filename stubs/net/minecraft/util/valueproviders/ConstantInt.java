// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class ConstantInt extends IntProvider {
    /**
     * Null here; Minecraft wraps the value.
     */
    public static ConstantInt of(int value) { return null; }
    @Override public int sample(RandomSource random) { return 0; }
}
