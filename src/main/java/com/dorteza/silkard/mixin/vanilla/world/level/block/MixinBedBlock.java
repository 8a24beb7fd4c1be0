/*
 * Gives the damage source of a bed's respawn explosion the Bukkit snapshot of the bed as it was
 * before destroyOnUse acts. The head injection stores a CraftBlock state at the bed position in an
 * instance field. Later in the same call, the redirect of badRespawnPointExplosion passes that
 * snapshot to the injected ContextDamageSources overload.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.dorteza.silkard.injected.world.damagesource.ContextDamageSources;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.phys.Vec3;

import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BedBlock.class)
public class MixinBedBlock {

    /**
     * Only valid between the head of destroyOnUse and its explosion call; each new call overwrites
     * it.
     */
    @Unique
    private org.bukkit.block.BlockState silkard$capturedState;

    @Inject(method = "destroyOnUse", at = @At("HEAD"))
    private void silkard$captureState(net.minecraft.world.level.block.state.BlockState state, Level level, BlockPos pos, Player player, CallbackInfoReturnable<InteractionResult> cir) {
        // Taken at the head, before the method changes anything, so the snapshot still shows the
        // bed.
        this.silkard$capturedState = CraftBlock.at(level, pos).getState();
    }

    @Redirect(method = "destroyOnUse", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/damagesource/DamageSources;badRespawnPointExplosion(Lnet/minecraft/world/phys/Vec3;)Lnet/minecraft/world/damagesource/DamageSource;"))
    private DamageSource silkard$badRespawn(DamageSources sources, Vec3 position) {
        // The cast goes through Object because the compiler does not know that DamageSources
        // implements ContextDamageSources; the mixin adds that interface at runtime.
        return ((ContextDamageSources) (Object) sources).badRespawnPointExplosion(position, this.silkard$capturedState);
    }
}
