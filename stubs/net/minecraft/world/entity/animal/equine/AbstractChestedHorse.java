// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractChestedHorse extends AbstractHorse {
    protected AbstractChestedHorse(EntityType<? extends AbstractChestedHorse> type, Level level) { super(type, level); }
}
