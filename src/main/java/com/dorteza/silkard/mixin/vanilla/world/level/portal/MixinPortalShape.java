/*
 * Builds a nether portal from the detected shape while letting Bukkit plugins veto it.
 * createPortalBlocks first records into a BlockStateListPopulator the frame blocks with their
 * current states and the interior with portal blocks. It then fires a PortalCreateEvent over that
 * list and writes the interior to the level only if the event is not cancelled.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.portal;

import com.dorteza.silkard.injected.world.level.ContextLevelAccessor;
import com.dorteza.silkard.injected.world.level.portal.ContextPortalShape;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.PortalShape;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.util.BlockStateListPopulator;
import org.bukkit.event.world.PortalCreateEvent;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(PortalShape.class)
public abstract class MixinPortalShape implements ContextPortalShape {

    @Shadow @Final private Direction.Axis axis;
    @Shadow @Final private Direction rightDir;
    @Shadow @Final private BlockPos bottomLeft;
    @Shadow @Final private int height;
    @Shadow @Final private int width;

    @Override
    public boolean createPortalBlocks(LevelAccessor levelAccessor, Entity entity) {
        // The level accessor must implement ContextLevelAccessor; this cast is how the Bukkit
        // world for the event is reached.
        org.bukkit.World bworld = ((ContextLevelAccessor) levelAccessor).getMinecraftWorld().getWorld();

        BlockStateListPopulator blocks = new BlockStateListPopulator(levelAccessor);
        BlockState blockstate = Blocks.NETHER_PORTAL.defaultBlockState().setValue(NetherPortalBlock.AXIS, this.axis);

        // Frame entries keep the state already in the level, so the event lists them without
        // changing them; corners are left out because each row spans only the portal width.
        for (int k = 0; k < this.width; ++k) {
            BlockPos framePos = this.bottomLeft.relative(rightDir, k).below();

            blocks.setBlock(framePos, levelAccessor.getBlockState(framePos), 18);
        }

        for (int j = 0; j < this.height; ++j) {
            BlockPos leftPos = this.bottomLeft.relative(Direction.UP, j).relative(rightDir, -1);
            BlockPos rightPos = this.bottomLeft.relative(Direction.UP, j).relative(rightDir, this.width);

            blocks.setBlock(leftPos, levelAccessor.getBlockState(leftPos), 18);
            blocks.setBlock(rightPos, levelAccessor.getBlockState(rightPos), 18);
        }

        for (int k = 0; k < this.width; ++k) {
            BlockPos framePos = this.bottomLeft.relative(Direction.UP, this.height).relative(rightDir, k);

            blocks.setBlock(framePos, levelAccessor.getBlockState(framePos), 18);
        }

        // Example: width 2 and height 3 give 2 bottom, 6 side and 2 top frame entries plus a 2 by
        // 3 interior, 16 entries in total.
        BlockPos.betweenClosed(this.bottomLeft, this.bottomLeft.relative(Direction.UP, this.height - 1).relative(rightDir, this.width - 1)).forEach((portalPos) -> {
            blocks.setBlock(portalPos, blockstate, 18);
        });

        PortalCreateEvent event = new PortalCreateEvent((List) blocks.getList(), bworld, (entity == null) ? null : entity.getBukkitEntity(), PortalCreateEvent.CreateReason.FIRE);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        // Reached only when the event is not cancelled; the populator is never applied, so the
        // frame stays as it was and just the interior is written.
        BlockPos.betweenClosed(this.bottomLeft, this.bottomLeft.relative(Direction.UP, this.height - 1).relative(rightDir, this.width - 1)).forEach((portalPos) -> {
            levelAccessor.setBlock(portalPos, blockstate, 18);
        });

        return true;
    }
}
