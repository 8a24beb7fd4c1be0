/*
 * Keeps two extra damage sources, melting and poison, built once for each DamageSources instance.
 * It also adds explosion and bad-respawn-point factories that take more context than the vanilla
 * ones.
 */
package com.dorteza.silkard.mixin.vanilla.world.damagesource;

import com.dorteza.silkard.injected.world.damagesource.ContextDamageSource;
import com.dorteza.silkard.injected.world.damagesource.ContextDamageSources;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.bukkit.block.BlockState;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DamageSources.class)
public class MixinDamageSources implements ContextDamageSources {

    /**
     * Built in the constructor hook and returned by melting().
     */
    @Unique private DamageSource silkard$melting;
    @Unique private DamageSource silkard$poison;

    /**
     * Runs at constructor return, so source() is called on a fully built instance.
     */
    @Inject(method = "<init>(Lnet/minecraft/core/RegistryAccess;)V", at = @At("RETURN"))
    private void silkard$init(RegistryAccess registryAccess, CallbackInfo ci) {
        // Melting starts from the ON_FIRE source and poison from the MAGIC source, each turned
        // into its variant through the injected interface.
        this.silkard$melting = ((ContextDamageSource) ((DamageSources) (Object) this).source(DamageTypes.ON_FIRE)).melting();
        this.silkard$poison = ((ContextDamageSource) ((DamageSources) (Object) this).source(DamageTypes.MAGIC)).poison();
    }

    @Override
    public DamageSource melting() {
        return this.silkard$melting;
    }

    @Override
    public DamageSource poison() {
        return this.silkard$poison;
    }

    @Override
    public DamageSource explosion(@Nullable Entity entity, @Nullable Entity cause, ResourceKey<DamageType> damageType) {
        // The entity becomes the direct source and the cause becomes the causing entity, under the
        // caller's chosen damage type.
        return ((DamageSources) (Object) this).source(damageType, entity, cause);
    }

    @Override
    public DamageSource badRespawnPointExplosion(Vec3 position, BlockState blockState) {
        // Builds the vanilla bad-respawn-point explosion for the position, then tags it with the
        // Bukkit block state of the block that exploded.
        return ((ContextDamageSource) ((DamageSources) (Object) this).badRespawnPointExplosion(position)).directBlockState(blockState);
    }
}
