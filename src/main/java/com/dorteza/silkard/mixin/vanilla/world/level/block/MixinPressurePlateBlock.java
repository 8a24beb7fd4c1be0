/*
 * Recomputes a pressure plate's signal while letting plugins veto the press. Entities in the
 * plate's touch box are gathered according to the plate's sensitivity. While the plate is
 * unpowered, each entity in turn is offered to an interact event, and the first one not cancelled
 * powers the plate to 15. A plate that is already powered returns 15 for the first entity without
 * firing any event. With no entities the signal is 0.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.dorteza.silkard.injected.world.level.ContextLevel;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BasePressurePlateBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.phys.AABB;

import org.bukkit.World;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(PressurePlateBlock.class)
public abstract class MixinPressurePlateBlock extends BasePressurePlateBlock {

    protected MixinPressurePlateBlock(Properties properties, BlockSetType type) {
        super(properties, type);
    }

    @Shadow
    protected abstract int getSignalForState(BlockState state);

    /**
     * @reason EntityInteractEvent and PlayerInteractEvent
     */
    @Overwrite
    protected int getSignalStrength(Level level, BlockPos pos) {
        // EVERYTHING counts any entity; MOBS counts only living entities.
        Class<? extends Entity> entityClass = switch (this.type.pressurePlateSensitivity()) {
            case EVERYTHING -> Entity.class;
            case MOBS -> LivingEntity.class;
        };
        // Spectators and entities that ignore block triggers are left out of the list.
        List<? extends Entity> list = level.getEntitiesOfClass(entityClass, TOUCH_AABB.move(pos), EntitySelector.NO_SPECTATORS.and((candidate) -> {
            return !candidate.isIgnoringBlockTriggers();
        }));
        if (!list.isEmpty()) {
            for (Entity entity : list) {
                // Events fire only while the current state gives 0, that is, on a new press.
                if (this.getSignalForState(level.getBlockState(pos)) == 0) {
                    World bworld = ((ContextLevel) level).getWorld();
                    PluginManager manager = level.getCraftServer().getPluginManager();
                    Cancellable cancellable;
                    // Players raise a PHYSICAL PlayerInteractEvent; other entities raise an
                    // EntityInteractEvent on the plate's block.
                    if (entity instanceof Player player) {
                        cancellable = CraftEventFactory.callPlayerInteractEvent(player, Action.PHYSICAL, pos, null, null, null);
                    } else {
                        cancellable = new EntityInteractEvent(entity.getBukkitEntity(), bworld.getBlockAt(pos.getX(), pos.getY(), pos.getZ()));
                        manager.callEvent((Event) cancellable);
                    }
                    // Example: a cancelled player followed by an uncancelled zombie still gives 15
                    // through the zombie. If every entity is cancelled, the loop ends and 0 is
                    // returned.
                    if (cancellable.isCancelled()) {
                        continue;
                    }
                }
                return 15;
            }
        }
        return 0;
    }

    /**
     * Touch box: a column 14 pixels wide, from height 0 to 4, moved to pos before the lookup.
     */
    private static final AABB TOUCH_AABB = Block.column(14.0D, 0.0D, 4.0D).toAabbs().getFirst();
}
