// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

public interface DamageTypes {
    ResourceKey<DamageType> ON_FIRE = null;
    ResourceKey<DamageType> MAGIC = null;
}
