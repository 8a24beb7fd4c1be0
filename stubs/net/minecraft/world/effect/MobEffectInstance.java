// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    public Holder<MobEffect> getEffect() { return null; }
}
