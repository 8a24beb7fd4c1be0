// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.vehicle.minecart;

import net.minecraft.world.Container;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractMinecartContainer extends AbstractMinecart implements Container {
    protected AbstractMinecartContainer(EntityType<?> type, Level level) { super(type, level); }
    /**
     * Always 0 in this stub; Minecraft reports the real slot count.
     */
    public int getContainerSize() { return 0; }
}
