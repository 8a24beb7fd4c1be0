// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.portal;

import com.dorteza.silkard.injected.world.level.portal.ContextPortalShape;

public class PortalShape implements ContextPortalShape {
}
