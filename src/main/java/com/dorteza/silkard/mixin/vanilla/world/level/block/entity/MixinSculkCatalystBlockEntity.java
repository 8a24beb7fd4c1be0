/*
 * Extends the sculk catalyst block entity in two ways. setLevel is overridden so that the level
 * also reaches the catalyst listener and, through it, the spreader. serverTick is bracketed so the
 * static CraftEventFactory.sourceBlockOverride holds this catalyst's position while the tick runs.
 * The override is set at HEAD and cleared at RETURN, so anything reading it during the tick sees
 * this catalyst's BlockPos.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block.entity;

import com.dorteza.silkard.injected.world.level.block.entity.ContextCatalystListener;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SculkCatalystBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SculkCatalystBlockEntity.class)
public abstract class MixinSculkCatalystBlockEntity extends BlockEntity {

    @Shadow
    @Final
    private SculkCatalystBlockEntity.CatalystListener catalystListener;

    /**
     * A subclass of BlockEntity must declare a constructor that calls a BlockEntity super
     * constructor in order to compile.
     */
    public MixinSculkCatalystBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void setLevel(Level level) {
        // super runs first so the block entity's own level is set before the listener is updated.
        super.setLevel(level);
        ((ContextCatalystListener) this.catalystListener).silkard$setLevel(level);
    }

    @Inject(method = "serverTick", at = @At("HEAD"))
    private static void silkard$overrideSource(Level level, BlockPos pos, BlockState state, SculkCatalystBlockEntity catalystEntity, CallbackInfo ci) {
        // sourceBlockOverride is a single static field, so it holds the position of whichever
        // catalyst is currently ticking.
        CraftEventFactory.sourceBlockOverride = catalystEntity.getBlockPos();
    }

    @Inject(method = "serverTick", at = @At("RETURN"))
    private static void silkard$resetSource(Level level, BlockPos pos, BlockState state, SculkCatalystBlockEntity catalystEntity, CallbackInfo ci) {
        // Clearing at each return keeps events fired outside this tick from picking up this
        // catalyst's position.
        CraftEventFactory.sourceBlockOverride = null;
    }
}
