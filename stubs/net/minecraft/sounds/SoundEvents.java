// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent SHULKER_TELEPORT = null;
}
