// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.nbt;

public class CompoundTag implements Tag {
    /**
     * Both methods always give null and store nothing, unlike Minecraft's compound tag.
     */
    public Tag get(String key) { return null; }
    public Tag put(String key, Tag value) { return null; }
}
