// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage;

import com.dorteza.silkard.injected.world.level.storage.ContextLevelStorageAccess;
import com.dorteza.silkard.injected.world.level.storage.ContextLevelStorageSource;
import java.io.IOException;
import net.minecraft.world.level.validation.ContentValidationException;

public class LevelStorageSource implements ContextLevelStorageSource {
    /**
     * Both return null, not an open access; Minecraft opens and locks the level folder.
     */
    public LevelStorageAccess validateAndCreateAccess(String levelName) throws IOException, ContentValidationException { return null; }
    public LevelStorageAccess createAccess(String levelName) throws IOException { return null; }
    public static LevelStorageSource createDefault(java.nio.file.Path path) { return null; }
    public static LevelDataAndDimensions getLevelDataAndDimensions(LevelStorageAccess access, com.mojang.serialization.Dynamic<?> dataTag, net.minecraft.world.level.WorldDataConfiguration dataConfiguration, net.minecraft.core.Registry<net.minecraft.world.level.dimension.LevelStem> datapackDimensions, net.minecraft.core.RegistryAccess.Frozen registryAccess) { return null; }
    public class LevelStorageAccess implements ContextLevelStorageAccess {
        public String getLevelId() { return null; }
        public java.nio.file.Path getLevelPath(LevelResource resource) { return null; }
        public boolean hasWorldData() { return false; }
        public com.mojang.serialization.Dynamic<?> getUnfixedDataTagWithFallback() throws IOException { return null; }
        public LevelSummary fixAndGetSummaryFromTag(com.mojang.serialization.Dynamic<?> dataTag) { return null; }
        public void close() throws IOException {}
    }
}
