// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.animal.equine;

import com.dorteza.silkard.injected.world.entity.animal.equine.ContextAbstractHorse;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal implements ContextAbstractHorse {
    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }
    /**
     * Reads fixed values, and modifyTemper changes nothing; Minecraft clamps the sum into zero to
     * max temper.
     */
    public boolean isTamed() { return false; }
    public int getTemper() { return 0; }
    public int getMaxTemper() { return 0; }
    public int modifyTemper(int amount) { return 0; }
    public boolean tameWithName(Player player) { return false; }
    public void makeMad() {}
}
