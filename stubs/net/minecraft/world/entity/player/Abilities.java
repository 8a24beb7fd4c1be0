// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
