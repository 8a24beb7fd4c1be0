// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.saveddata;

public abstract class SavedData {
    public void setDirty() {}
}
