// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.syncher;


public class SynchedEntityData {
    public <T> void set(EntityDataAccessor<T> key, T value) {}
}
