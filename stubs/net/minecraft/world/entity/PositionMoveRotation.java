// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

import java.util.Set;

import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

/**
 * The factories and calculateAbsolute give null here; Minecraft builds a value from their inputs.
 */
public record PositionMoveRotation(Vec3 position, Vec3 deltaMovement, float yRot, float xRot) {
    public static PositionMoveRotation of(Entity entity) { return null; }
    public static PositionMoveRotation of(TeleportTransition transition) { return null; }
    public static PositionMoveRotation calculateAbsolute(PositionMoveRotation source, PositionMoveRotation destination, Set<Relative> relatives) { return null; }
}
