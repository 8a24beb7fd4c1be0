// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.animal;

import com.dorteza.silkard.injected.world.entity.animal.ContextAnimal;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob implements ContextAnimal {
    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }
    /**
     * Always null; Minecraft gives the breeding player, if any.
     */
    public ServerPlayer getLoveCause() { return null; }
}
