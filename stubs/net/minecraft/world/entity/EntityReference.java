// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityReference<T> {
    public <S extends T> S getEntity(Level level, Class<S> type) { return null; }
}
