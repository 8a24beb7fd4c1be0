/*
 * Gives GameRules setters that take an optional ServerLevel and, when one is given, push the
 * change to that level. setAll and setFromOther route each entry through set. set skips rules
 * missing from this map with a warning, stores the value, and only then calls the notifier. The
 * notifier informs the server's notification manager and sends packets or waypoint updates for
 * rules whose effect players see directly.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.gamerules;

import com.dorteza.silkard.injected.world.level.gamerules.ContextGameRules;

import java.util.Objects;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.waypoints.ServerWaypointManager;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleMap;
import net.minecraft.world.level.gamerules.GameRules;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(GameRules.class)
public class MixinGameRules implements ContextGameRules {

    // @formatter:off
    @Shadow @Final private static Logger LOGGER;
    @Shadow @Final private GameRuleMap rules;
    // @formatter:on

    @Override
    public <T> void set(GameRule<T> gameRule, T value, @Nullable ServerLevel server) {
        // A rule not in this map is logged and skipped, so the notifier never fires for it.
        if (!this.rules.has(gameRule)) {
            LOGGER.warn("Tried to set invalid game rule '{}' to value '{}'", gameRule.getIdentifierWithFallback(), value);
        } else {
            this.rules.set(gameRule, value);
            // With a null level the value is stored silently, with no notification manager call
            // and no packets.
            if (server != null) {
                silkard$onGameRuleChanged(gameRule, value, server);
            }
        }
    }

    @Override
    public void setAll(GameRules other, @Nullable ServerLevel server) {
        // Reads the other instance's private map through the mixin cast, then copies it rule by
        // rule.
        this.setAll(((MixinGameRules) (Object) other).rules, server);
    }

    @Override
    public void setAll(GameRuleMap gameRulesMap, @Nullable ServerLevel server) {
        // Each key goes through set separately, so a level gets one notification per copied rule,
        // whether or not its value differed.
        gameRulesMap.keySet().forEach(gameRule -> this.setFromOther(gameRulesMap, gameRule, server));
    }

    @Override
    public <T> void setFromOther(GameRuleMap gameRulesMap, GameRule<T> gameRule, @Nullable ServerLevel server) {
        // requireNonNull throws if the source map returns null for the rule, instead of storing
        // null.
        this.set(gameRule, Objects.requireNonNull(gameRulesMap.get(gameRule)), server);
    }

    private static <T> void silkard$onGameRuleChanged(GameRule<T> rule, T value, ServerLevel server) {
        server.getServer().notificationManager().onGameRuleChanged(rule, value);
        // Rules with no branch here get only the notification manager call.
        if (rule == GameRules.REDUCED_DEBUG_INFO) {
            // A true value sends entity event 22 and false sends 23, each addressed to the
            // receiving player's own entity.
            byte eventId = (byte)(((Boolean) value) ? 22 : 23);

            for (ServerPlayer entityplayer : server.players()) {
                entityplayer.connection.send(new ClientboundEntityEventPacket(entityplayer, eventId));
            }
        } else if (rule == GameRules.LIMITED_CRAFTING || rule == GameRules.IMMEDIATE_RESPAWN) {
            ClientboundGameEventPacket.Type gameEventType = rule == GameRules.LIMITED_CRAFTING ? ClientboundGameEventPacket.LIMITED_CRAFTING : ClientboundGameEventPacket.IMMEDIATE_RESPAWN;
            // The boolean rule becomes the packet's float parameter, 1.0 for true and 0 for false;
            // one packet instance is shared by all players.
            ClientboundGameEventPacket packet = new ClientboundGameEventPacket(gameEventType, ((Boolean) value) ? 1.0F : 0F);
            server.players().forEach(player -> player.connection.send(packet));
        } else if (rule == GameRules.LOCATOR_BAR) {
            ServerWaypointManager waypointManager = server.getWaypointManager();
            // Turning the locator bar on updates each player in the waypoint manager; turning it
            // off breaks all waypoint connections at once.
            if ((boolean) value) {
                server.players().forEach(waypointManager::updatePlayer);
            } else {
                waypointManager.breakAllConnections();
            }
        } else if (rule == GameRules.ADVANCE_TIME) {
            // Resend the full time to every player
            ClientboundSetTimePacket packet = server.clockManager().createFullSyncPacket();
            // A single full sync packet from the clock manager goes to each player in this level
            // only.
            server.players().forEach(entityplayer -> entityplayer.connection.send(packet));
        }
    }
}
