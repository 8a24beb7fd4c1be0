/*
 * Lets a DamageSource carry three Bukkit marks, melting, poison and a causing Bukkit block state,
 * without changing the source itself. Each mark method builds a new DamageSource through
 * silkard$copy, which carries over vanilla's type, entities, position and any marks already set,
 * then adds one more mark on the copy. Marks therefore build up when calls are chained:
 * source.melting().poison() gives a source with both flags, while source stays unmarked.
 */
package com.dorteza.silkard.mixin.vanilla.world.damagesource;

import com.dorteza.silkard.injected.world.damagesource.ContextDamageSource;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.bukkit.block.BlockState;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * Marked copies of a damage source: melting, poison, and the Bukkit block state that caused it.
 */
@Mixin(DamageSource.class)
public abstract class MixinDamageSource implements ContextDamageSource {

    @Shadow @Final private Holder<DamageType> type;
    @Shadow @Final private Entity causingEntity;
    @Shadow @Final private Entity directEntity;
    @Shadow @Final private Vec3 damageSourcePosition;

    /**
     * On a fresh source both flags are false and the block state is null.
     */
    @Unique private boolean silkard$melting;
    @Unique private boolean silkard$poison;
    @Unique private BlockState silkard$directBlockState;

    @Override
    public DamageSource melting() {
        MixinDamageSource copy = this.silkard$copy();
        copy.silkard$melting = true;
        return (DamageSource) (Object) copy;
    }

    @Override
    public DamageSource poison() {
        MixinDamageSource copy = this.silkard$copy();
        copy.silkard$poison = true;
        return (DamageSource) (Object) copy;
    }

    @Override
    public DamageSource directBlockState(BlockState blockState) {
        MixinDamageSource copy = this.silkard$copy();
        copy.silkard$directBlockState = blockState;
        return (DamageSource) (Object) copy;
    }

    /**
     * Same type, entities and position, with the marks this source already has; the source itself
     * is never changed.
     */
    @Unique
    private MixinDamageSource silkard$copy() {
        // The constructor takes the direct entity before the causing one, the reverse of the order
        // the shadows are declared in.
        MixinDamageSource copy = (MixinDamageSource) (Object) new DamageSource(this.type, this.directEntity, this.causingEntity, this.damageSourcePosition);
        // Without copying these, a chained call would drop the marks set earlier.
        copy.silkard$melting = this.silkard$melting;
        copy.silkard$poison = this.silkard$poison;
        copy.silkard$directBlockState = this.silkard$directBlockState;
        return copy;
    }
}
