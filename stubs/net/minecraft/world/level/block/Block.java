// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block;

import com.dorteza.silkard.injected.world.level.block.ContextBlock;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ContextBlock {
    public static VoxelShape column(double width, double minY, double maxY) { return null; }
    /**
     * Null here; Minecraft returns the block's default state, never null.
     */
    public final BlockState defaultBlockState() { return null; }
    public Item asItem() { return null; }
    public boolean dropFromExplosion(net.minecraft.world.level.Explosion explosion) { return false; }
    public void wasExploded(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, net.minecraft.world.level.Explosion explosion) {}
    public static void popResource(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.item.ItemStack stack) {}
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_ALL = 3;
}
