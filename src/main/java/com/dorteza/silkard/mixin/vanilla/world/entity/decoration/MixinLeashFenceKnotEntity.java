/*
 * Puts Bukkit leash events in front of the two setLeashedTo calls in the knot's interact method,
 * and tags the knot's removal in notifyLeasheeRemoved with the DROP cause. The first call fires a
 * leash event naming the given holder. The second fires an unleash event and then a leash event
 * with the knot itself as holder. When a leash event is cancelled, the player's client is resent
 * the mob's current holder, and the matching boolean local of interact is set to true without
 * calling setLeashedTo.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.decoration;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalBooleanRef;
import com.dorteza.silkard.injected.world.entity.ContextEntity;

import net.minecraft.network.protocol.game.ClientboundSetEntityLinkPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Leashable;
import net.minecraft.world.entity.decoration.LeashFenceKnotEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.bukkit.event.player.PlayerLeashEntityEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LeashFenceKnotEntity.class)
public class MixinLeashFenceKnotEntity {

    /**
     * Leashables that are not entities skip every event and always reach the wrapped call.
     */
    @WrapOperation(method = "interact", at = @At(value = "INVOKE", ordinal = 0, target = "Lnet/minecraft/world/entity/Leashable;setLeashedTo(Lnet/minecraft/world/entity/Entity;Z)V"))
    private void silkard$leashToKnot(Leashable leashable, Entity holder, boolean broadcast, Operation<Void> operation, Player player, InteractionHand hand, Vec3 location, @Local(ordinal = 0) LocalBooleanRef leashedToKnot) {
        if (leashable instanceof Entity) {
            PlayerLeashEntityEvent event = CraftEventFactory.callPlayerLeashEntityEvent((Entity) leashable, holder, player, hand);
            if (event.isCancelled()) {
                if (player instanceof ServerPlayer serverPlayer) {
                    // Resending the link with getLeashHolder() brings the client back in line with
                    // the holder the server still has.
                    serverPlayer.connection.send(new ClientboundSetEntityLinkPacket((Entity) leashable, leashable.getLeashHolder()));
                }
                leashedToKnot.set(true);
                return;
            }
        }
        operation.call(leashable, holder, broadcast);
    }

    @WrapOperation(method = "interact", at = @At(value = "INVOKE", ordinal = 1, target = "Lnet/minecraft/world/entity/Leashable;setLeashedTo(Lnet/minecraft/world/entity/Entity;Z)V"))
    private void silkard$unleashFromKnot(Leashable leashable, Entity holder, boolean broadcast, Operation<Void> operation, Player player, InteractionHand hand, Vec3 location, @Local(ordinal = 1) LocalBooleanRef unleashedFromKnot) {
        if (leashable instanceof Entity) {

            // A cancelled unleash event returns before the leash event, sends no link packet and
            // leaves unleashedFromKnot unchanged.
            if (CraftEventFactory.callPlayerUnleashEntityEvent((Entity) leashable, player, hand).isCancelled()) {
                return;
            }
            // This leash event names the knot as holder, not the holder argument that setLeashedTo
            // would receive.
            PlayerLeashEntityEvent event = CraftEventFactory.callPlayerLeashEntityEvent((Entity) leashable, (Entity) (Object) this, player, hand);
            if (event.isCancelled()) {
                if (player instanceof ServerPlayer serverPlayer) {
                    serverPlayer.connection.send(new ClientboundSetEntityLinkPacket((Entity) leashable, leashable.getLeashHolder()));
                }
                unleashedFromKnot.set(true);
                return;
            }

        }
        operation.call(leashable, holder, broadcast);
    }

    @Redirect(method = "notifyLeasheeRemoved", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/decoration/LeashFenceKnotEntity;discard()V"))
    private void silkard$discard(LeashFenceKnotEntity instance) {
        ((ContextEntity) instance).discard(EntityRemoveEvent.Cause.DROP);
    }
}
