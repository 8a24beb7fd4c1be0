/*
 * Lets the level data hold the raw BukkitValues tag read from level.dat, set through silkard$pdc.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.storage;

import com.dorteza.silkard.injected.world.level.storage.ContextPrimaryLevelData;

import net.minecraft.nbt.Tag;
import net.minecraft.world.level.storage.PrimaryLevelData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(PrimaryLevelData.class)
public abstract class MixinPrimaryLevelData implements ContextPrimaryLevelData {

    /**
     * The BukkitValues read from level.dat by MixinLevelStorageSource; null when the save has none.
     */
    @Unique private Tag silkard$pdc;

    /**
     * Replaces any earlier tag. Null stands for a save without BukkitValues.
     */
    @Override
    public void silkard$pdc(Tag bukkitValues) {
        this.silkard$pdc = bukkitValues;
    }
}
