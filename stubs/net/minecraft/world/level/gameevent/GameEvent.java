// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public record GameEvent(int notificationRadius) {
    /**
     * Both holders are null here; Minecraft registers real ones.
     */
    public static final Holder<GameEvent> BLOCK_CHANGE = null;
    public static final Holder<GameEvent> TELEPORT = null;
    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static Context of(Entity sourceEntity) { return new Context(sourceEntity, null); }
        public static Context of(Entity sourceEntity, BlockState affectedState) { return new Context(sourceEntity, affectedState); }
    }
}
