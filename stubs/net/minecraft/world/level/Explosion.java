// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level;

import com.dorteza.silkard.injected.world.level.ContextExplosion;

public interface Explosion extends ContextExplosion {
    BlockInteraction getBlockInteraction();
    float radius();
    enum BlockInteraction { KEEP, DESTROY, DESTROY_WITH_DECAY, TRIGGER_BLOCK }
}
