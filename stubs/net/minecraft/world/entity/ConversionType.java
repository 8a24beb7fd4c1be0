// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;


public enum ConversionType {
    SPLIT_ON_DEATH
}
