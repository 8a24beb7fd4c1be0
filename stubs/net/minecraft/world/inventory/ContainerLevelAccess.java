// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.inventory;

import com.dorteza.silkard.injected.world.inventory.ContextContainerLevelAccess;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess extends ContextContainerLevelAccess {
    /**
     * Always empty here; Minecraft applies the getter to a bound level.
     */
    default <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> getter) { return Optional.empty(); }
}
