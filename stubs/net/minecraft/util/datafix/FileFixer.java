// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util.datafix;

import com.mojang.serialization.Dynamic;

import net.minecraft.util.worldupdate.UpgradeProgress;
import net.minecraft.world.level.storage.LevelStorageSource;

public class FileFixer {
    public Dynamic<?> fix(LevelStorageSource.LevelStorageAccess access, Dynamic<?> data, UpgradeProgress progress) { return null; }
}
