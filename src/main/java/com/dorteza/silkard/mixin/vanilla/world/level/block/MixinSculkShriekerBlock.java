/*
 * Lets plugins cancel a player stepping on a sculk shrieker through a PHYSICAL
 * PlayerInteractEvent. It also empties spawnAfterBreak and reports the shrieker's experience
 * through getExpDrop with a fixed value of 5.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.dorteza.silkard.injected.world.level.block.ContextBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SculkShriekerBlock;
import net.minecraft.world.level.block.entity.SculkShriekerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.block.Action;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SculkShriekerBlock.class)
public class MixinSculkShriekerBlock implements ContextBlock {

    /**
     * Fires just before stepOn fetches the shrieker block entity, so a cancel skips the rest of
     * stepOn.
     */
    @Inject(method = "stepOn", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;getBlockEntity(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/entity/BlockEntityType;)Ljava/util/Optional;"), cancellable = true)
    private void silkard$interactEvent(Level level, BlockPos blockPos, BlockState blockState, Entity entity, CallbackInfo ci) {
        // Only server levels raise the event.
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        // tryGetPlayer resolves the entity to a player. When it returns null, no event fires and
        // stepOn continues.
        ServerPlayer player = SculkShriekerBlockEntity.tryGetPlayer(entity);
        if (player == null) {
            return;
        }

        // A cancelled interaction stops stepOn here.
        if (CraftEventFactory.callPlayerInteractEvent(player, Action.PHYSICAL, blockPos, null, null, null).isCancelled()) {
            ci.cancel();
        }
    }

    /**
     * @reason Silkard getExpDrop
     */
    @Overwrite
    protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) {
    }

    /**
     * Returns 0 when dropExperience is false; otherwise returns the helper's result for a constant
     * amount of 5.
     */
    @Override
    public int getExpDrop(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        if (dropExperience) {
            return this.silkard$tryDropExperience(level, pos, tool, ConstantInt.of(5));
        } else {
            return 0;
        }
    }
}
