// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.dimension.end;

public class EnderDragonFight {
    /**
     * Always false; Minecraft reports the fight's saved flag.
     */
    public boolean hasPreviouslyKilledDragon() { return false; }
}
