// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.component;

import com.dorteza.silkard.injected.world.item.component.ContextConsumable;

public final class Consumable implements ContextConsumable {
}
