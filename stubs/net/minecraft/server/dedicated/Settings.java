// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.dedicated;

public abstract class Settings<T extends Settings<T>> {
}
