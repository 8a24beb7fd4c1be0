// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.portal;

import com.dorteza.silkard.injected.world.level.portal.ContextTeleportTransition;

public class TeleportTransition implements ContextTeleportTransition {
    /**
     * Null here; Minecraft's constants run real post-teleport actions.
     */
    public static final PostTeleportTransition DO_NOTHING = null;
    public static final PostTeleportTransition PLAY_PORTAL_SOUND = null;
    public static final PostTeleportTransition PLACE_PORTAL_TICKET = null;
    /**
     * Keeps no argument, so every accessor returns null or zero, unlike Minecraft's record.
     */
    public TeleportTransition(net.minecraft.server.level.ServerLevel newLevel, net.minecraft.world.phys.Vec3 position, net.minecraft.world.phys.Vec3 deltaMovement, float yRot, float xRot, java.util.Set<net.minecraft.world.entity.Relative> relatives, PostTeleportTransition postTeleportTransition) {}
    public TeleportTransition(net.minecraft.server.level.ServerLevel newLevel, net.minecraft.world.phys.Vec3 position, net.minecraft.world.phys.Vec3 deltaMovement, float yRot, float xRot, PostTeleportTransition postTeleportTransition) {}
    public static TeleportTransition missingRespawnBlock(net.minecraft.server.level.ServerPlayer player, PostTeleportTransition postTeleportTransition) { return null; }
    public static TeleportTransition createDefault(net.minecraft.server.level.ServerPlayer player, PostTeleportTransition postTeleportTransition) { return null; }
    public net.minecraft.server.level.ServerLevel newLevel() { return null; }
    public net.minecraft.world.phys.Vec3 position() { return null; }
    public net.minecraft.world.phys.Vec3 deltaMovement() { return null; }
    public float yRot() { return 0; }
    public float xRot() { return 0; }
    public java.util.Set<net.minecraft.world.entity.Relative> relatives() { return null; }
    public PostTeleportTransition postTeleportTransition() { return null; }
    public interface PostTeleportTransition {
        void onTransition(net.minecraft.world.entity.Entity entity);
        /**
         * Returns null; Minecraft runs this transition, then next.
         */
        default PostTeleportTransition then(PostTeleportTransition next) { return null; }
    }
}
