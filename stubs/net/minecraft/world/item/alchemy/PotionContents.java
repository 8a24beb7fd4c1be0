// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.alchemy;

public final class PotionContents {
    /**
     * Visits no effects in this stub.
     */
    public void forEachEffect(java.util.function.Consumer<net.minecraft.world.effect.MobEffectInstance> action, float durationScale) {}
}
