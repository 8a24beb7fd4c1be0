// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.vehicle.minecart;

import com.dorteza.silkard.injected.world.entity.vehicle.minecart.ContextMinecartBehavior;

public abstract class MinecartBehavior implements ContextMinecartBehavior {
}
