// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.saveddata;

import net.minecraft.resources.Identifier;

public class SavedDataType<T> {
    public Identifier id() { return null; }
}
