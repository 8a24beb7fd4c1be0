// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb {
    /**
     * Spawns nothing here, unlike Minecraft, which drops orbs worth the amount.
     */
    public static void award(ServerLevel level, Vec3 pos, int amount) {}
}
