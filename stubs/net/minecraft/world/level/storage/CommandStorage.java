// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage;

public class CommandStorage {
    public CommandStorage(SavedDataStorage storage) {}
}
