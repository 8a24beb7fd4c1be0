// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
