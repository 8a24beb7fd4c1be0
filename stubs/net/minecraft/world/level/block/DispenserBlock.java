// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Unlike Minecraft, this stub does not extend Block.
 */
public class DispenserBlock {
    public static final EnumProperty<Direction> FACING = null;
    public static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = null;
    public static Position getDispensePosition(BlockSource source) { return null; }
}
