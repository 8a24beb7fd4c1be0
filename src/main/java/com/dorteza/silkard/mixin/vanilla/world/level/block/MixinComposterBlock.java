package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.dorteza.silkard.injected.world.ContextContainer;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Compostable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.craftbukkit.inventory.CraftBlockInventoryHolder;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Reworks composting so that changes caused by an entity raise Bukkit's EntityChangeBlockEvent
 * before the block is touched. insertItem is replaced entirely: it rolls the item's layer count,
 * clamps the level, asks the event, then applies the new state, the game event, the tick and the
 * item shrink in that order. extractProduce only adds a veto for non-player entities and otherwise
 * lets vanilla run. getContainer's result is given a block inventory holder after vanilla builds
 * it.
 */
@Mixin(ComposterBlock.class)
public abstract class MixinComposterBlock {

    /**
     * Rolls how many levels one item adds. It evaluates the Compostable's layers value against a
     * BLOCK_INTERACT loot context built from the block state, the centre of the block and the
     * interacting entity, which is added only when present.
     */
    @Unique
    private static int silkard$layerCount(Entity sourceEntity, BlockState state, ServerLevel level, BlockPos pos, Compostable compostable) {
        LootContext lootContext = new LootContext.Builder(new LootParams.Builder(level).withParameter(LootContextParams.BLOCK_STATE, state).withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos)).withOptionalParameter(LootContextParams.INTERACTING_ENTITY, sourceEntity).create(LootContextParamSets.BLOCK_INTERACT)).create(Optional.empty());
        return compostable.layers().get(lootContext, 0);
    }

    @Inject(method = "insertItem", at = @At("HEAD"), cancellable = true)
    private static void silkard$insertItem(Entity sourceEntity, BlockState state, ServerLevel level, ItemStack itemStack, BlockPos pos, CallbackInfoReturnable<BlockState> cir) {
        int currentLevel = state.getValue(ComposterBlock.LEVEL);
        Compostable compostable = itemStack.get(DataComponents.COMPOSTABLE);
        // A composter at level 7 or higher, or an item without the COMPOSTABLE component, returns
        // the state unchanged and keeps the item.
        if (currentLevel >= 7 || compostable == null) {
            cir.setReturnValue(state);
            return;
        }
        int layers = silkard$layerCount(sourceEntity, state, level, pos, compostable);
        // A roll of zero or less also changes nothing and consumes nothing.
        if (layers <= 0) {
            cir.setReturnValue(state);
            return;
        }
        // Example: level 5 plus 3 layers gives 8, which is clamped to 7.
        BlockState newState = state.setValue(ComposterBlock.LEVEL, Mth.clamp(currentLevel + layers, 0, 7));
        // With no source entity the event is skipped and the change always applies; a vetoed event
        // returns the old state and keeps the item.
        if (sourceEntity != null && !CraftEventFactory.callEntityChangeBlockEvent(sourceEntity, pos, newState)) {
            cir.setReturnValue(state);
            return;
        }
        level.setBlockAndUpdate(pos, newState);
        level.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(sourceEntity, newState));
        // The tick is scheduled 20 game ticks out, and only when the new level is exactly 7.
        if (newState.getValue(ComposterBlock.LEVEL) == 7) {
            level.scheduleTick(pos, state.getBlock(), 20);
        }
        // The item shrinks only after the block has been updated, so every early return above
        // leaves the stack intact.
        itemStack.shrink(1);
        cir.setReturnValue(newState);
    }

    @Inject(method = "extractProduce", at = @At("HEAD"), cancellable = true)
    private static void silkard$extractProduce(Entity sourceEntity, BlockState state, Level level, BlockPos pos, CallbackInfoReturnable<BlockState> cir) {
        // Players and null sources skip the event, and vanilla extraction runs for them as usual.
        if (sourceEntity != null && !(sourceEntity instanceof Player)) {
            BlockState newState = state.setValue(ComposterBlock.LEVEL, 0);
            if (!CraftEventFactory.callEntityChangeBlockEvent(sourceEntity, pos, newState)) {
                // Setting the return value cancels the method, so a vetoed extraction leaves the
                // composter full.
                cir.setReturnValue(state);
            }
        }
    }

    @Inject(method = "getContainer", at = @At("RETURN"))
    private static void silkard$containerOwner(BlockState state, LevelAccessor level, BlockPos pos, CallbackInfoReturnable<WorldlyContainer> cir) {
        WorldlyContainer container = cir.getReturnValue();
        // Only SimpleContainer results get an owner; any other container is returned untouched.
        if (container instanceof SimpleContainer simpleContainer) {
            ((ContextContainer) simpleContainer).setOwner(new CraftBlockInventoryHolder(level, pos, simpleContainer));
        }
    }
}
