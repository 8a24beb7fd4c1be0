// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.vehicle.minecart;

import com.dorteza.silkard.injected.world.entity.vehicle.minecart.ContextMinecartTNT;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MinecartTNT extends AbstractMinecart implements ContextMinecartTNT {
    public MinecartTNT(EntityType<? extends MinecartTNT> type, Level level) { super(type, level); }
}
