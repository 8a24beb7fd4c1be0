/*
 * Gives Bukkit matching transform and spawn reasons for skeleton-to-stray and zombie-to-drowned
 * conversions, and makes the conversion and affliction counters advance by the server ticks that
 * actually elapsed rather than by one step per tick call. silkard$lastTick records the server tick
 * when a conversion starts and at the end of every tick. The field-write redirects in tick use the
 * gap since that tick to scale each counter change. Because lastTick is refreshed only when tick
 * returns, every write inside one tick sees the same elapsed count.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity;

import com.dorteza.silkard.injected.server.ContextMinecraftServer;
import com.dorteza.silkard.injected.world.entity.ContextMob;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.ConversionTracker;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;

import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityTransformEvent;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ConversionTracker.class)
public abstract class MixinConversionTracker {

    @Shadow
    @Final
    private Mob mob;
    @Shadow
    private int afflictionTime;

    /**
     * Only the two conversions with a dedicated Bukkit reason go through the reason-aware
     * convertTo. Any other target falls through to the vanilla call.
     */
    @Redirect(method = "doConversion",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Mob;convertTo(Lnet/minecraft/world/entity/EntityType;Lnet/minecraft/world/entity/ConversionParams;Lnet/minecraft/world/entity/ConversionParams$AfterConversion;)Lnet/minecraft/world/entity/Mob;"))
    private <T extends Mob> T silkard$convertTo(Mob instance, EntityType<T> entityType, ConversionParams params, ConversionParams.AfterConversion<T> afterConversion) {
        if (instance instanceof Skeleton && entityType == EntityTypes.STRAY) {
            T converted = ((ContextMob) instance).convertTo(entityType, params, afterConversion, EntityTransformEvent.TransformReason.FROZEN, CreatureSpawnEvent.SpawnReason.FROZEN);
            if (converted == null) {
                ((org.bukkit.entity.Skeleton) instance.getBukkitEntity()).setConversionTime(-1);
            }
            return converted;
        } else if (instance instanceof Zombie && entityType == EntityTypes.DROWNED) {
            T converted = ((ContextMob) instance).convertTo(entityType, params, afterConversion, EntityTransformEvent.TransformReason.DROWNED, CreatureSpawnEvent.SpawnReason.DROWNED);
            if (converted == null) {
                ((org.bukkit.entity.Zombie) instance.getBukkitEntity()).setConversionTime(-1);
            }
            return converted;
        }
        return instance.convertTo(entityType, params, afterConversion);
    }

    // Server tick at which this tracker last advanced
    @Unique
    private int silkard$lastTick = 0;

    /**
     * Treats the vanilla write as one tick of progress and subtracts the remaining elapsed ticks.
     * A value of 99 after 3 elapsed ticks is stored as 97; after 1 elapsed tick it stays 99.
     */
    @Redirect(method = "tick", at = @At(value = "FIELD", target = "Lnet/minecraft/world/entity/ConversionTracker;conversionTime:I", opcode = Opcodes.PUTFIELD))
    private void silkard$conversionTime(ConversionTracker instance, int value) {
        instance.conversionTime = value - silkard$elapsedTicks() + 1;
    }

    /**
     * Mirrors the conversion time but counts upward. A value of 11 after 3 elapsed ticks is stored
     * as 13; after 1 elapsed tick it stays 11.
     */
    @Redirect(method = "tick", at = @At(value = "FIELD", target = "Lnet/minecraft/world/entity/ConversionTracker;afflictionTime:I", opcode = Opcodes.PUTFIELD))
    private void silkard$afflictionTime(ConversionTracker instance, int value) {
        this.afflictionTime = value + silkard$elapsedTicks() - 1;
    }

    /**
     * Starting a conversion resets the baseline, so time before the start is not counted.
     */
    @Inject(method = "startConversion", at = @At(value = "HEAD"))
    private void silkard$startConversion(int conversionTime, CallbackInfo ci) {
        this.silkard$lastTick = silkard$currentTick();
    }

    /**
     * Records the tick just processed as the baseline for the next tick's elapsed count.
     */
    @Inject(method = "tick", at = @At(value = "RETURN"))
    private void silkard$tickEnd(CallbackInfo ci) {
        this.silkard$lastTick = silkard$currentTick();
    }

    private int silkard$elapsedTicks() {
        int currentTick = silkard$currentTick();
        // Zero means no baseline has been recorded yet. The baseline is set one tick back, so the
        // first measurement is exactly one.
        if (this.silkard$lastTick == 0) {
            this.silkard$lastTick = currentTick - 1;
        }
        int elapsed = currentTick - this.silkard$lastTick;
        // The result is clamped to at least one, so a repeated or backward tick number still
        // advances the counters by a single step.
        return elapsed < 1 ? 1 : elapsed;
    }

    /**
     * Returns 0 when the mob has no level or the level has no server. With a baseline of -1 or
     * more, elapsedTicks then yields one.
     */
    private int silkard$currentTick() {
        Level level = this.mob.level();
        if (level == null) {
            return 0;
        }
        MinecraftServer server = level.getServer();
        if (server == null) {
            return 0;
        }
        return ((ContextMinecraftServer) server).silkard$currentTick();
    }
}
