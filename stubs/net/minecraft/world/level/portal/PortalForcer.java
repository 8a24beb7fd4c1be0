// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.portal;

import com.dorteza.silkard.injected.world.level.portal.ContextPortalForcer;

public class PortalForcer implements ContextPortalForcer {
    /**
     * Never finds a portal; Minecraft searches nearby portal blocks.
     */
    public java.util.Optional<net.minecraft.core.BlockPos> findClosestPortalPosition(net.minecraft.core.BlockPos pos, boolean isNether, net.minecraft.world.level.border.WorldBorder worldBorder) { return java.util.Optional.empty(); }
    public java.util.Optional<net.minecraft.util.BlockUtil.FoundRectangle> createPortal(net.minecraft.core.BlockPos pos, net.minecraft.core.Direction.Axis axis) { return java.util.Optional.empty(); }
}
