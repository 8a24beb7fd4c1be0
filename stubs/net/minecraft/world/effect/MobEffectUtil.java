// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.effect;

import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public final class MobEffectUtil {
    /**
     * Null here; Minecraft returns the players it affected.
     */
    public static List<ServerPlayer> addEffectToPlayersAround(ServerLevel level, Entity source, Vec3 position, double radius, MobEffectInstance effectToApply, int maxDuration) { return null; }
}
