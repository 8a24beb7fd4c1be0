// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage;

import com.mojang.datafixers.DataFixer;

import java.nio.file.Path;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.saveddata.SavedDataType;

public class SavedDataStorage {
    public SavedDataStorage(Path dataFolder, DataFixer fixerUpper, RegistryAccess registries) {}
    /**
     * Null; Minecraft loads or creates, then caches it.
     */
    public <T> T computeIfAbsent(SavedDataType<T> type) { return null; }
    public <T> T get(SavedDataType<T> type) { return null; }
}
