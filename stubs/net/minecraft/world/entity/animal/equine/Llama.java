// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.animal.equine;

import com.dorteza.silkard.injected.world.entity.animal.equine.ContextLlama;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Llama extends AbstractChestedHorse implements ContextLlama {
    public Llama(EntityType<? extends Llama> type, Level level) { super(type, level); }
}
