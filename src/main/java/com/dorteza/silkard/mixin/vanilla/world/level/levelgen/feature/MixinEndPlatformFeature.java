/*
 * Replaces the whole body of EndPlatformFeature.createEndPlatform, so each call goes to
 * EndPlatformHelper.createEndPlatform with the same level, position and layer flag, plus null as
 * its fourth argument.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.levelgen.feature;

import com.dorteza.silkard.bukkit.EndPlatformHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.feature.EndPlatformFeature;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(EndPlatformFeature.class)
public class MixinEndPlatformFeature {

    @Overwrite
    public static void createEndPlatform(ServerLevelAccessor worldgenlevel, BlockPos pos, boolean oneBlockLayer) {
        EndPlatformHelper.createEndPlatform(worldgenlevel, pos, oneBlockLayer, null);
    }
}
