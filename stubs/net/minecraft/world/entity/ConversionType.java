// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

import com.dorteza.silkard.injected.world.entity.ContextConversionType;

public enum ConversionType implements ContextConversionType {
    SPLIT_ON_DEATH
}
