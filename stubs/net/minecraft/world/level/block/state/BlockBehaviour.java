// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block.state;

import com.dorteza.silkard.injected.world.level.block.state.ContextBlockBehaviour;
import java.util.Optional;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class BlockBehaviour implements ContextBlockBehaviour {
    public static class Properties {}
    public abstract static class BlockStateBase {
        public Block getBlock() { return null; }
        public boolean is(Block block) { return false; }
        /**
         * Always false here, even for air.
         */
        public boolean isAir() { return false; }
        public boolean hasBlockEntity() { return false; }
        public java.util.List<net.minecraft.world.item.ItemStack> getDrops(net.minecraft.world.level.storage.loot.LootParams.Builder params) { return null; }
        public void spawnAfterBreak(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, net.minecraft.world.item.ItemStack tool, boolean dropExperience) {}
        public boolean is(net.minecraft.tags.TagKey<Block> tag) { return false; }
        /**
         * Null here; Minecraft throws when the state lacks the property.
         */
        public <T extends Comparable<T>> T getValue(Property<T> property) { return null; }
        public <T extends Comparable<T>> Optional<T> getOptionalValue(Property<T> property) { return Optional.empty(); }
        public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) { return null; }
    }
}
