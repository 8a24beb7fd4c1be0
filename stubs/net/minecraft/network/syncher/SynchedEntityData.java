// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.syncher;

import com.dorteza.silkard.injected.network.syncher.ContextSynchedEntityData;

public class SynchedEntityData implements ContextSynchedEntityData {
    public <T> void set(EntityDataAccessor<T> key, T value) {}
}
