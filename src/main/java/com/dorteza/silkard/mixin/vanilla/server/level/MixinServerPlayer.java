/*
 * Adds Bukkit-side player state and events to the vanilla server player. Plain fields hold
 * per-player data such as the client time offset, a plugin weather override, the experience to
 * restore on respawn, and the tab-list name and order, and the ContextServerPlayer accessors
 * expose them. Injections and overrides fire Bukkit events around vanilla actions: spawn-point
 * changes, respawn location choice, teleports, bed entry and client option updates. A listener may
 * change the event's location, and the code then rebuilds the vanilla respawn config or teleport
 * transition from it. A single CraftPlayer, created on first use by getBukkitEntity, is passed to
 * every event.
 */
package com.dorteza.silkard.mixin.vanilla.server.level;

import com.dorteza.silkard.injected.server.level.ContextServerPlayer;
import com.dorteza.silkard.injected.world.entity.ContextLivingEntity;
import com.dorteza.silkard.injected.world.entity.player.ContextPlayerBedSleepingProblem;
import com.dorteza.silkard.injected.world.level.ContextLevel;
import com.dorteza.silkard.injected.world.level.portal.ContextTeleportTransition;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.mojang.authlib.GameProfile;
import com.mojang.datafixers.util.Either;

import java.util.Optional;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.util.Mth;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.PositionMoveRotation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec3;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.craftbukkit.entity.CraftEntity;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.craftbukkit.util.CraftDimensionUtil;
import org.bukkit.craftbukkit.util.CraftLocation;
import org.bukkit.event.entity.EntityPotionEffectEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerChangedMainHandEvent;
import org.bukkit.event.player.PlayerLocaleChangeEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerSpawnChangeEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.MainHand;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Once merged, this class is ServerPlayer at runtime, so the (ServerPlayer) (Object) this casts
 * reach ServerPlayer methods that Player does not declare.
 */
@Mixin(ServerPlayer.class)
public abstract class MixinServerPlayer extends Player implements ContextServerPlayer {

    // @formatter:off
    @Shadow private int containerCounter;
    /**
     * Used to turn dimension keys from respawn data into loaded levels; a dimension that is not
     * loaded gives null.
     */
    @Shadow @Final private MinecraftServer server;
    @Shadow @Final public ServerPlayerGameMode gameMode;
    @Shadow private int lastSentExp;
    @Shadow private Vec3 enteredNetherPosition;
    @Shadow public abstract void nextContainerCounter();
    /**
     * Shadow body that never runs; calls are bound to ServerPlayer's own static method.
     */
    @Shadow private static Optional<ServerPlayer.RespawnPosAngle> findRespawnAndUseSpawnBlock(
        ServerLevel serverlevel, ServerPlayer.RespawnConfig serverplayer_respawnconfig, boolean consumeSpawnBlock
    ) {
        throw new AssertionError();
    }
    // @formatter:on
    public int listOrder = 0;
    public Location compassTarget;
    /**
     * Experience points granted by reset when keepLevel is false, added on top of newLevel and
     * newTotalExp.
     */
    public int newExp = 0;
    public int newLevel = 0;
    public int newTotalExp = 0;
    /**
     * Read by reset to keep the current level and progress, then cleared there, so it covers only
     * one respawn.
     */
    public boolean keepLevel = false;
    public double maxHealthCache;
    /**
     * Starts true for a newly built player and changes only through silkard$setJoining.
     */
    public boolean joining = true;
    public boolean sentListPacket = false;
    public String kickLeaveMessage = null;
    public PlayerSpawnChangeEvent.Cause respawnPositionCause = PlayerSpawnChangeEvent.Cause.UNKNOWN;
    public boolean initialized = false;

    public MixinServerPlayer(Level level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    /**
     * Fires PlayerSpawnChangeEvent before applying a new spawn point. A cancelled event leaves the
     * old spawn in place; otherwise the event's location, which a listener may have replaced, is
     * applied through vanilla's two-argument setRespawnPosition.
     */
    @Override
    public void setRespawnPosition(ServerPlayer.RespawnConfig respawnConfig, boolean showMessage, PlayerSpawnChangeEvent.Cause cause) {
        // Stays null when the config is null or names a dimension that is not loaded, so listeners
        // then see a cleared spawn.
        Location newSpawn = null;
        boolean forced = false;
        if (respawnConfig != null) {
            LevelData.RespawnData respawnData = respawnConfig.respawnData();
            ServerLevel newWorld = this.server.getLevel(respawnData.dimension());
            if (newWorld != null) {
                newSpawn = CraftLocation.toBukkit(respawnData.pos(), newWorld.getWorld(), respawnData.yaw(), respawnData.pitch());
            }
            forced = respawnConfig.forced();
        }

        PlayerSpawnChangeEvent event = new PlayerSpawnChangeEvent(this.getBukkitEntity(), newSpawn, forced, cause);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }

        newSpawn = event.getNewSpawn();
        if (newSpawn != null) {
            // BlockPos.containing floors each coordinate, so a spawn at (10.7, 64.0, -3.2) becomes
            // block (10, 64, -4). The forced flag comes from the event, not from the incoming
            // config.
            respawnConfig = new ServerPlayer.RespawnConfig(LevelData.RespawnData.of(((CraftWorld) newSpawn.getWorld()).getHandle().dimension(), BlockPos.containing(newSpawn.getX(), newSpawn.getY(), newSpawn.getZ()), newSpawn.getYaw(), newSpawn.getPitch()), event.isForced());
        } else {
            // A null location from the event clears the respawn position.
            respawnConfig = null;
        }
        ((ServerPlayer) (Object) this).setRespawnPosition(respawnConfig, showMessage);
    }

    /**
     * Advances vanilla's container counter and returns the new value, so callers can open a menu
     * with the same id vanilla would use next.
     */
    @Override
    public int nextContainerCounterInt() {
        nextContainerCounter();
        return containerCounter;
    }

    public CraftPlayer.TransferCookieConnection transferCookieConnection;
    public Component listName;

    @Override
    public void silkard$transferCookieConnection(CraftPlayer.TransferCookieConnection silkard$transferCookieConnection) {
        this.transferCookieConnection = silkard$transferCookieConnection;
    }

    @Override
    public CraftPlayer.TransferCookieConnection silkard$transferCookieConnection() {
        return transferCookieConnection;
    }

    @Override
    public boolean silkard$sentListPacket() {
        return sentListPacket;
    }

    @Override
    public void silkard$setSentListPacket(boolean sentListPacket) {
        this.sentListPacket = sentListPacket;
    }

    @Override
    public String silkard$kickLeaveMessage() {
        return kickLeaveMessage;
    }

    @Override
    public void silkard$setKickLeaveMessage(String kickLeaveMessage) {
        this.kickLeaveMessage = kickLeaveMessage;
    }

    /**
     * Kept apart from vanilla's shadowed language field and changed only through
     * silkard$setLocale.
     */
    @Unique private String silkard$locale = "en_us";
    /**
     * Boxed, so it is null until a client view distance is set.
     */
    @Unique private Integer silkard$clientViewDistance;

    @Override
    public boolean silkard$initialized() {
        return initialized;
    }

    @Override
    public String silkard$locale() {
        return silkard$locale;
    }

    @Override
    public void silkard$setLocale(String silkard$locale) {
        this.silkard$locale = silkard$locale;
    }

    @Override
    public long silkard$timeOffset() {
        return timeOffset;
    }

    @Override
    public void silkard$timeOffset(long silkard$timeOffset) {
        this.timeOffset = silkard$timeOffset;
    }

    @Override
    public boolean silkard$relativeTime() {
        return relativeTime;
    }

    @Override
    public void silkard$relativeTime(boolean silkard$relativeTime) {
        this.relativeTime = silkard$relativeTime;
    }

    @Override
    public Component silkard$listName() {
        return listName;
    }

    @Override
    public void silkard$listName(Component silkard$listName) {
        this.listName = silkard$listName;
    }

    @Override
    public int silkard$listOrder() {
        return listOrder;
    }

    @Override
    public void silkard$listOrder(int silkard$listOrder) {
        this.listOrder = silkard$listOrder;
    }

    @Override
    public int silkard$newExp() {
        return newExp;
    }

    @Override
    public void silkard$newExp(int silkard$newExp) {
        this.newExp = silkard$newExp;
    }

    @Override
    public int silkard$newLevel() {
        return newLevel;
    }

    @Override
    public void silkard$newLevel(int silkard$newLevel) {
        this.newLevel = silkard$newLevel;
    }

    @Override
    public int silkard$newTotalExp() {
        return newTotalExp;
    }

    @Override
    public void silkard$newTotalExp(int silkard$newTotalExp) {
        this.newTotalExp = silkard$newTotalExp;
    }

    @Override
    public boolean silkard$keepLevel() {
        return keepLevel;
    }

    @Override
    public void silkard$keepLevel(boolean silkard$keepLevel) {
        this.keepLevel = silkard$keepLevel;
    }

    @Override
    public double silkard$maxHealthCache() {
        return maxHealthCache;
    }

    @Override
    public void silkard$maxHealthCache(double silkard$maxHealthCache) {
        this.maxHealthCache = silkard$maxHealthCache;
    }

    @Override
    public boolean silkard$joining() {
        return joining;
    }

    @Override
    public void silkard$setJoining(boolean silkard$joining) {
        this.joining = silkard$joining;
    }

    @Override
    public Integer silkard$clientViewDistance() {
        return silkard$clientViewDistance;
    }

    @Override
    public void silkard$setClientViewDistance(Integer silkard$clientViewDistance) {
        this.silkard$clientViewDistance = silkard$clientViewDistance;
    }

    /**
     * getPlayerTime adds this to the world clock in relative mode, or to the start of the current
     * day in fixed mode.
     */
    public long timeOffset = 0;
    public boolean relativeTime = true;
    /**
     * Null means the player follows the world's weather. Any other value is a plugin override,
     * which setPlayerWeather stores and tickWeather and updateWeather act on.
     */
    public WeatherType weather = null;
    /**
     * Rain level from 0 to 1 that tickWeather ramps toward the override. updateWeather sends it
     * only when it differs from the previous tick's value.
     */
    private float pluginRainPosition;
    private float pluginRainPositionPrevious;

    @Override
    public long getPlayerTime(long worldTime) {
        // In relative mode the offset is added to the world clock, so worldTime 50000 with offset
        // 6000 gives 56000.
        if (this.relativeTime) {
            return worldTime + this.timeOffset;
        } else {
            // In fixed mode the time of day is dropped and replaced by the offset, so worldTime 50000
            // with offset 6000 gives 48000 + 6000 = 54000.
            return worldTime - worldTime % 24000L + this.timeOffset;
        }
    }

    @Override
    public WeatherType getPlayerWeather() {
        return this.weather;
    }

    /**
     * Sends the client a rain start or stop packet for the given type. The packet is chosen only
     * by whether type is DOWNFALL, so a null type sends the same packet as CLEAR.
     */
    @Override
    public void setPlayerWeather(WeatherType type, boolean plugin) {
        // A vanilla (non-plugin) update is dropped while a plugin override is set, so world
        // weather cannot overwrite it.
        if (!plugin && this.weather != null) {
            return;
        }

        // Only plugin calls change the stored override. That is why resetPlayerWeather clears the
        // field itself before its non-plugin call.
        if (plugin) {
            this.weather = type;
        }

        if (type == WeatherType.DOWNFALL) {
            ((ServerPlayer) (Object) this).connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.STOP_RAINING, 0.0F));
        } else {
            ((ServerPlayer) (Object) this).connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.START_RAINING, 0.0F));
        }
    }

    /**
     * Sends rain and thunder levels to this player. With no override it forwards the world's rain
     * level when it changed; with an override it sends the ramped plugin level instead.
     */
    @Override
    public void updateWeather(float oldRain, float newRain, float oldThunder, float newThunder) {
        if (this.weather == null) {
            // Vanilla
            if (oldRain != newRain) {
                ((ServerPlayer) (Object) this).connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.RAIN_LEVEL_CHANGE, newRain));
            }
        } else {
            // Plugin
            if (this.pluginRainPositionPrevious != this.pluginRainPosition) {
                ((ServerPlayer) (Object) this).connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.RAIN_LEVEL_CHANGE, this.pluginRainPosition));
            }
        }

        if (oldThunder != newThunder) {
            // Thunder changes pass through only under world weather or a DOWNFALL override. A
            // CLEAR override sends 0 so the client shows no thunder.
            if (this.weather == WeatherType.DOWNFALL || this.weather == null) {
                ((ServerPlayer) (Object) this).connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.THUNDER_LEVEL_CHANGE, newThunder));
            } else {
                ((ServerPlayer) (Object) this).connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.THUNDER_LEVEL_CHANGE, 0.0F));
            }
        }
    }

    /**
     * Moves the plugin rain level one step of 0.01 per call toward 1 for DOWNFALL or toward 0
     * otherwise. A full change from 0 to 1 takes 100 calls.
     */
    @Override
    public void tickWeather() {
        if (this.weather == null) {
            return;
        }

        // Saved before the step so updateWeather can tell whether the level moved. Once the clamp
        // holds it at 1 or 0, previous equals current and no more rain packets go out.
        this.pluginRainPositionPrevious = this.pluginRainPosition;
        if (this.weather == WeatherType.DOWNFALL) {
            this.pluginRainPosition += 0.01F;
        } else {
            this.pluginRainPosition -= 0.01F;
        }

        this.pluginRainPosition = Mth.clamp(this.pluginRainPosition, 0.0F, 1.0F);
    }

    /**
     * Drops the plugin override and pushes the world's current raining state. The non-plugin call
     * gets past setPlayerWeather's guard because weather is already null.
     */
    @Override
    public void resetPlayerWeather() {
        this.weather = null;
        this.setPlayerWeather(((ServerLevel)((Entity)this).level()).getWeatherData().isRaining() ? WeatherType.DOWNFALL : WeatherType.CLEAR, false);
    }

    /**
     * The tab-list name is whatever was set through silkard$listName, or null when none was set.
     */
    @Overwrite
    public Component getTabListDisplayName() {
        return listName;
    }

    @Overwrite
    public int getTabListOrder() {
        return listOrder;
    }

    /**
     * Puts sentinel values in place of the last health and experience sent, so both compare as
     * changed against the player's real values.
     */
    @Overwrite
    public void resetSentInfo() {
        this.lastSentHealth = -1.0E8F;
        this.lastSentExp = -1;
    }

    @Shadow private float lastSentHealth;
    @Shadow private String language;
    @Shadow @Final private CommandSource commandSource;

    /**
     * Runs at HEAD, before vanilla stores the new options, so getMainArm and language still hold
     * the old values here. The main-hand event is built from the arm the player had before this
     * update; the locale event carries the new language.
     */
    @Inject(method = "updateOptions", at = @At("HEAD"))
    private void silkard$optionsEvents(ClientInformation information, CallbackInfo ci) {
        if (((ServerPlayer) (Object) this).getMainArm() != information.mainHand()) {
            Bukkit.getPluginManager().callEvent(new PlayerChangedMainHandEvent(this.getBukkitEntity(), ((ServerPlayer) (Object) this).getMainArm() == HumanoidArm.LEFT ? MainHand.LEFT : MainHand.RIGHT));
        }

        if (!this.language.equals(information.language())) {
            Bukkit.getPluginManager().callEvent(new PlayerLocaleChangeEvent(this.getBukkitEntity(), information.language()));
        }
    }

    /**
     * With a non-null level, the player and its game mode simply move to it. The null case is
     * described below.
     */
    @Override
    public void spawnIn(Level level, boolean keepSpawnBlock) {
        this.setLevel(level);
        // A null level means the player has no world yet. It is un-removed and placed at its
        // respawn point, whose level the game mode gets, without firing a respawn event, because
        // the reason is null.
        if (level == null) {
            this.unsetRemoved();

            // keepSpawnBlock is inverted into vanilla's consume flag, so false lets the search use
            // up the spawn block, such as an anchor charge.
            TeleportTransition teleporttransition = ((ServerPlayer) (Object) this).findRespawnPositionAndUseSpawnBlock(!keepSpawnBlock, TeleportTransition.DO_NOTHING, null);
            level = teleporttransition.newLevel();
            this.setLevel(level);
            this.setPos(teleporttransition.position());
        }
        // The cast requires the final level, given or found, to be a ServerLevel.
        this.gameMode.setLevel((ServerLevel) level);
    }

    /**
     * Picks the respawn transition from one of three cases. If the config's level is loaded and
     * vanilla's search finds a spot, the player goes there with zero motion; if the search finds
     * none, the result is missingRespawnBlock; with no config or an unloaded dimension, the result
     * is createDefault. A non-null reason then fires PlayerRespawnEvent, and the event's location
     * replaces the chosen one.
     */
    @Override
    public TeleportTransition findRespawnPositionAndUseSpawnBlock(boolean consumeSpawnBlock, TeleportTransition.PostTeleportTransition postTeleportTransition, PlayerRespawnEvent.RespawnReason reason) {
        ServerPlayer.RespawnConfig config = ((ServerPlayer) (Object) this).getRespawnConfig();
        ServerLevel serverlevel = config == null ? null : this.server.getLevel(config.respawnData().dimension());
        TeleportTransition teleportTransition;
        if (serverlevel != null && config != null) {
            Optional<ServerPlayer.RespawnPosAngle> optional = findRespawnAndUseSpawnBlock(serverlevel, config, consumeSpawnBlock);
            if (optional.isPresent()) {
                ServerPlayer.RespawnPosAngle serverplayer_respawnposangle = optional.get();
                teleportTransition = new TeleportTransition(serverlevel, serverplayer_respawnposangle.position(), Vec3.ZERO, serverplayer_respawnposangle.yaw(), serverplayer_respawnposangle.pitch(), postTeleportTransition);
            } else {
                teleportTransition = TeleportTransition.missingRespawnBlock((ServerPlayer) (Object) this, postTeleportTransition);
            }
        } else {
            teleportTransition = TeleportTransition.createDefault((ServerPlayer) (Object) this, postTeleportTransition);
        }

        // A null reason skips the event. spawnIn uses this to place a player without telling
        // plugins.
        if (reason == null) {
            return teleportTransition;
        }

        Location location = CraftLocation.toBukkit(teleportTransition.position(), teleportTransition.newLevel().getWorld(), teleportTransition.yRot(), teleportTransition.xRot());
        PlayerRespawnEvent respawnEvent = new PlayerRespawnEvent(getBukkitEntity(), location, false, false, reason);
        Bukkit.getPluginManager().callEvent(respawnEvent);

        location = respawnEvent.getRespawnLocation();
        // The world, position and rotation come from the event; motion, relative flags and the
        // post-teleport action come from the chosen transition.
        return new TeleportTransition(((CraftWorld) location.getWorld()).getHandle(), CraftLocation.toVec3D(location), teleportTransition.deltaMovement(), location.getYaw(), location.getPitch(), teleportTransition.relatives(), teleportTransition.postTeleportTransition());
    }

    /**
     * Moves and turns the player at once, then has the connection reset its stored position for
     * the new coordinates.
     */
    @Override
    public void forceSetPositionRotation(double x, double y, double z, float yaw, float pitch) {
        ((ServerPlayer) (Object) this).snapTo(x, y, z, yaw, pitch);
        ((ServerPlayer) (Object) this).connection.resetPosition();
    }

    /**
     * Restores a dead player's state for respawn. With keepLevel, level 30 and progress 0.4
     * survive: level and total are copied into newLevel and newTotalExp, and the progress is put
     * back at the end. Without keepLevel, the player starts at newLevel and newTotalExp with
     * progress 0, and then gains newExp points. For example, 0, 0 and 7 give a fresh player 7
     * points.
     */
    @Override
    public void reset() {
        // Save variables that are reset by the respawn process
        float exp = 0;
        if (this.keepLevel) {
            exp = this.experienceProgress;
            this.newTotalExp = this.totalExperience;
            this.newLevel = this.experienceLevel;
        }
        ((ServerPlayer) (Object) this).setHealth(((ServerPlayer) (Object) this).getMaxHealth());
        ((ServerPlayer) (Object) this).stopUsingItem();
        ((ServerPlayer) (Object) this).setRemainingFireTicks(0);
        this.fallDistance = 0;
        // A fresh FoodData resets hunger and saturation to their starting values.
        this.foodData = new FoodData();
        this.experienceLevel = this.newLevel;
        this.totalExperience = this.newTotalExp;
        this.experienceProgress = 0.0F;
        this.deathTime = 0;
        ((ContextLivingEntity) this).setArrowCount(0, true);
        ((ContextLivingEntity) this).removeAllEffects(EntityPotionEffectEvent.Cause.DEATH);
        // Makes the player's own inventory the open menu again, so any container menu is no longer
        // active.
        this.containerMenu = this.inventoryMenu;
        ((ServerPlayer) (Object) this).setLastHurtByPlayer((Player) null, 0);
        ((ServerPlayer) (Object) this).setLastHurtByMob(null);
        // Forces the experience bar to be sent again after the values above changed.
        this.lastSentExp = -1;
        if (this.keepLevel) {
            this.experienceProgress = exp;
        } else {
            ((ServerPlayer) (Object) this).giveExperiencePoints(this.newExp);
        }
        // Cleared so a later death without a new request does not keep levels.
        this.keepLevel = false;
        ((ServerPlayer) (Object) this).setDeltaMovement(0.0D, 0.0D, 0.0D);
    }

    /**
     * A player whose Bukkit side is no longer online is treated as immobile as well.
     */
    @Override
    public boolean silkard$isImmobile() {
        return super.isImmobile() || !getBukkitEntity().isOnline();
    }

    @Override
    public Location silkard$compassTarget() {
        return compassTarget;
    }

    @Override
    public void silkard$compassTarget(Location silkard$compassTarget) {
        this.compassTarget = silkard$compassTarget;
    }

    /**
     * Fires advancement triggers for a move from fromWorld. It must be called after the player is
     * in the new level, because it reads that level as the destination. CraftDimensionUtil maps
     * each level to a main dimension key, and the trigger fires with those keys. If either key
     * differs from the level's own, the trigger fires a second time with the raw keys.
     */
    @Override
    public void silkard$triggerDimensionChangeTriggers(ServerLevel fromWorld) {
        ResourceKey<Level> fromKey = fromWorld.dimension();
        ResourceKey<Level> toKey = ((ServerPlayer) (Object) this).level().dimension();
        ResourceKey<Level> actualFrom = CraftDimensionUtil.getMainDimensionKey(fromWorld);
        ResourceKey<Level> actualTo = CraftDimensionUtil.getMainDimensionKey(((ServerPlayer) (Object) this).level());
        CriteriaTriggers.CHANGED_DIMENSION.trigger((ServerPlayer) (Object) this, actualFrom, actualTo);
        if (actualFrom != fromKey || actualTo != toKey) {
            CriteriaTriggers.CHANGED_DIMENSION.trigger((ServerPlayer) (Object) this, fromKey, toKey);
        }

        // Nether travel counts only for a move from the Nether to the Overworld with a recorded
        // entry point.
        if (actualFrom == Level.NETHER && actualTo == Level.OVERWORLD && this.enteredNetherPosition != null) {
            CriteriaTriggers.NETHER_TRAVEL.trigger((ServerPlayer) (Object) this, this.enteredNetherPosition);
        }

        // Must stay after the nether-travel trigger, which reads the entry point first. Any
        // destination other than the Nether forgets it.
        if (actualTo != Level.NETHER) {
            this.enteredNetherPosition = null;
        }
    }

    /**
     * Created on the first getBukkitEntity call, so all events for this player share one
     * CraftPlayer.
     */
    @Unique private CraftEntity silkard$serverBukkitEntity;

    @Override
    public CraftPlayer getBukkitEntity() {
        if (this.silkard$serverBukkitEntity == null) {
            // The wrapper is built against the server of the level the player is in at the time of
            // the first call.
            this.silkard$serverBukkitEntity = CraftEntity.getEntity(this.level().getCraftServer(), this);
        }
        return (CraftPlayer) this.silkard$serverBukkitEntity;
    }

    public String displayName;

    @Override
    public String silkard$displayName() {
        return displayName;
    }

    @Override
    public void silkard$displayName(String silkard$displayName) {
        this.displayName = silkard$displayName;
    }

    /**
     * Fires PlayerTeleportEvent before vanilla teleports the player. A sleeping player is never
     * teleported: null is returned before any event fires.
     */
    @Inject(method = "teleport", at = @At("HEAD"), cancellable = true)
    private void silkard$playerTeleportEvent(TeleportTransition transition, CallbackInfoReturnable<ServerPlayer> cir, @Local(argsOnly = true) LocalRef<TeleportTransition> transitionRef) {
        if (this.isSleeping()) {
            cir.setReturnValue(null);
            return;
        }
        ServerLevel newLevel = transition.newLevel();
        // Relative parts of the transition are resolved against the current position, so listeners
        // see the real destination. For example, a relative X of 5 from X 100 gives 105.
        PositionMoveRotation absoluteTarget = PositionMoveRotation.calculateAbsolute(PositionMoveRotation.of((ServerPlayer) (Object) this), PositionMoveRotation.of(transition), transition.relatives());
        Location enter = this.getBukkitEntity().getLocation();
        // A transition with no level gives listeners a null destination.
        Location exit = (newLevel == null) ? null : CraftLocation.toBukkit(absoluteTarget.position(), ((ContextLevel)newLevel).getWorld(), absoluteTarget.yRot(), absoluteTarget.xRot());
        // The teleport cause comes from the transition through its injected interface.
        PlayerTeleportEvent tpEvent = new PlayerTeleportEvent(this.getBukkitEntity(), enter, exit, ((ContextTeleportTransition)transition).silkard$cause());
        Bukkit.getServer().getPluginManager().callEvent(tpEvent);
        // A cancelled event or a null destination aborts the teleport with a null result. A
        // destination that a listener changed gives vanilla teleport its world, position and
        // rotation, as absolute values.
        if (tpEvent.isCancelled() || tpEvent.getTo() == null) {
            cir.setReturnValue(null);
        } else if (!tpEvent.getTo().equals(exit)) {
            Location to = tpEvent.getTo();
            // Replacing the argument makes vanilla's teleport use this transition. It keeps the
            // original motion and post-teleport action.
            transitionRef.set(new TeleportTransition(((CraftWorld) to.getWorld()).getHandle(), CraftLocation.toVec3D(to), transition.deltaMovement(), to.getYaw(), to.getPitch(), transition.postTeleportTransition()));
        }
    }

    /**
     * Vanilla found no problem, so the player is about to lie down: PlayerBedEnterEvent fires with
     * OK, and a cancelled event keeps the player out of bed.
     */
    @Inject(method = "startSleepInBed", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;startSleepInBed(Lnet/minecraft/core/BlockPos;)Lcom/mojang/datafixers/util/Either;"), cancellable = true)
    private void silkard$bedEnterEvent(BlockPos pos, CallbackInfoReturnable<Either<Player.BedSleepingProblem, Unit>> cir) {
        if (this.silkard$callBedEnterEvent(pos, PlayerBedEnterEvent.BedEnterResult.OK)) {
            cir.setReturnValue(Either.left(Player.BedSleepingProblem.OTHER_PROBLEM));
        }
    }

    // A problem that a bed rule made fires PlayerBedEnterEvent with the result the rule gave it.
    @Inject(method = "startSleepInBed", at = @At("RETURN"))
    private void silkard$bedProblemEvent(BlockPos pos, CallbackInfoReturnable<Either<Player.BedSleepingProblem, Unit>> cir) {
        // Only a left value, which is a sleeping problem, fires the event. A successful right
        // value maps to an empty Optional, so a player who lies down does not get a second event
        // here.
        cir.getReturnValue().left().map(problem -> ((ContextPlayerBedSleepingProblem) problem).bukkit()).ifPresent(result -> this.silkard$callBedEnterEvent(pos, result));
    }

    // True when a plugin cancelled the event.
    @Unique
    private boolean silkard$callBedEnterEvent(BlockPos pos, PlayerBedEnterEvent.BedEnterResult result) {
        // The event names the block at the bed position in the player's current level.
        PlayerBedEnterEvent event = new PlayerBedEnterEvent(this.getBukkitEntity(), CraftBlock.at(this.level(), pos), result);
        Bukkit.getServer().getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    /**
     * Built once on the first commandSource call and then reused.
     */
    @Unique private CommandSource silkard$bukkitCommandSource;
    /**
     * Replaces vanilla's command source with a wrapper. The wrapper forwards messages and the
     * three flag checks to vanilla's source, and reports this player's CraftPlayer as the Bukkit
     * sender whatever wrapper it is given.
     */
    @Inject(method = "commandSource", at = @At("TAIL"), cancellable = true)
    private void silkard$bukkitCommandSource(CallbackInfoReturnable<CommandSource> cir) {
        if (this.silkard$bukkitCommandSource == null) {
            // Captured into locals so the anonymous class below holds the vanilla source and the
            // player directly.
            CommandSource vanilla = this.commandSource;
            ServerPlayer self = (ServerPlayer) (Object) this;

            this.silkard$bukkitCommandSource = new CommandSource() {
                @Override
                public void sendSystemMessage(Component component) {
                    vanilla.sendSystemMessage(component);
                }

                @Override
                public boolean acceptsSuccess() {
                    return vanilla.acceptsSuccess();
                }

                @Override
                public boolean acceptsFailure() {
                    return vanilla.acceptsFailure();
                }

                @Override
                public boolean shouldInformAdmins() {
                    return vanilla.shouldInformAdmins();
                }

                @Override
                public CommandSender getBukkitSender(CommandSourceStack wrapper) {
                    return self.getBukkitEntity();
                }
            };
        }
        // Every call returns the same wrapper instance, so identity checks on the source stay
        // stable.
        cir.setReturnValue(this.silkard$bukkitCommandSource);
    }
}
