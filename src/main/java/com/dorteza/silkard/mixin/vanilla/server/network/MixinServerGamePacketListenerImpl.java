/*
 * Routes a player's commands, teleports, movement and container clicks through Bukkit events
 * before the vanilla packet listener acts on them. For commands, the head injections fire
 * PlayerCommandPreprocessEvent and try Bukkit dispatch first. They store the rewritten text in
 * per-listener fields, and the later redirects in the same vanilla method read those fields in
 * place of the raw text. Every event-firing teleport goes through the cause-taking teleport, then
 * internalTeleport, which also resets the last-position fields that the movement injection
 * compares against to decide when to fire PlayerMoveEvent. Container clicks are sorted into a
 * Bukkit click type and action, then either applied or resynced to the client depending on the
 * event result.
 */
package com.dorteza.silkard.mixin.vanilla.server.network;

import com.dorteza.silkard.injected.server.ContextMinecraftServer;
import com.dorteza.silkard.injected.server.level.ContextServerPlayer;
import com.dorteza.silkard.injected.server.network.ContextServerCommonPacketListenerImpl;
import com.dorteza.silkard.injected.server.network.ContextServerGamePacketListenerImpl;
import com.dorteza.silkard.injected.world.inventory.ContextAbstractContainerMenu;
import com.mojang.brigadier.ParseResults;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.LastSeenMessages;
import net.minecraft.network.chat.PlayerChatMessage;
import net.minecraft.network.chat.SignableCommand;
import net.minecraft.network.chat.SignedMessageChain;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.network.protocol.game.ServerboundChatCommandSignedPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.CommonListenerCookie;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.PositionMoveRotation;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandException;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.craftbukkit.inventory.CraftItemType;
import org.bukkit.craftbukkit.util.CraftLocation;
import org.bukkit.craftbukkit.util.LazyPlayerSet;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.SmithItemEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.SmithingInventory;
import org.slf4j.Logger;
import org.spigotmc.SpigotConfig;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerGamePacketListenerImpl.class)
public class MixinServerGamePacketListenerImpl implements ContextServerGamePacketListenerImpl {
    /**
     * Shadowed vanilla fields; the mixin reads and writes the target's own copies, so teleport
     * counters written here are the ones vanilla later checks against the client's teleport
     * confirmation.
     */
    @Shadow @Final private static Logger LOGGER;
    @Shadow public ServerPlayer player;
    /**
     * Unsigned command text after plugin rewriting, without its leading slash; reset to null at
     * the start of each unsigned command, so the redirects fall back to the original text when
     * preprocessing was skipped.
     */
    @Unique private String silkard$unsignedCommand;
    /**
     * Signed command text after plugin rewriting; null means the packet's own text is used.
     */
    @Unique private String silkard$signedCommand;
    /**
     * Signed command text as the client sent it, kept so the signed-argument redirect can tell
     * whether a plugin changed the command.
     */
    @Unique private String silkard$signedOriginal;
    /**
     * Raw signed command text awaiting the spam check; set during signed preprocessing and
     * consumed and cleared by the spam exclusion injection.
     */
    @Unique private String silkard$spamCommand;
    @Shadow private int awaitingTeleport;
    @Shadow private int awaitingTeleportTime;
    @Shadow private int tickCount;
    @Shadow private Vec3 awaitingPositionFromClient;
    /**
     * Last pose reported to move tracking; the movement injection compares each requested pose
     * against these, and teleports overwrite them so the next move is measured from the teleport
     * target.
     */
    @Unique private double silkard$lastPosX;
    @Unique private double silkard$lastPosY;
    @Unique private double silkard$lastPosZ;
    @Unique private float silkard$lastYaw;
    @Unique private float silkard$lastPitch;
    /**
     * Stays false until the first position change is handled, at which point the last-pose fields
     * are seeded from the player's current pose.
     */
    @Unique private boolean silkard$hasMoved;

    /**
     * Runs after the vanilla constructor so the shared common-listener context also holds this
     * connection's player.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void silkard$init(MinecraftServer server, Connection connection, ServerPlayer player, CommonListenerCookie cookie, CallbackInfo ci) {
        ((ContextServerCommonPacketListenerImpl) this).silkard$setPlayer(player);
    }

    // Log the support block resync notice at debug level instead of info.
    @Redirect(method = "forceSendPlayerSupportBlocks",
            at = @At(value = "INVOKE", target = "Lorg/slf4j/Logger;info(Ljava/lang/String;Ljava/lang/Object;)V"))
    private void silkard$demoteStandingOnAirLog(Logger instance, String format, Object arg) {
        instance.debug(format, arg);
    }

    /**
     * Shadow stub: Mixin binds calls to the target's real parseCommand, so this body is never
     * executed.
     */
    @Shadow private ParseResults<CommandSourceStack> parseCommand(String command) {
        throw new AssertionError();
    }

    /**
     * Shadow stub for the target's signed-argument collection, called from the signed redirect
     * when the command text is unchanged.
     */
    @Shadow private <S> Map<String, PlayerChatMessage> collectSignedArguments(
        ServerboundChatCommandSignedPacket packet,
        SignableCommand<S> signableCommand,
        LastSeenMessages lastSeenMessages
    ) throws SignedMessageChain.DecodeException {
        throw new AssertionError();
    }

    /**
     * Runs before vanilla handles an unsigned command: it lets plugins rewrite or cancel it, then
     * tries Bukkit's command map before vanilla's dispatcher.
     */
    @Inject(method = "performUnsignedChatCommand(Ljava/lang/String;)V", at = @At("HEAD"), cancellable = true)
    private void silkard$preprocessUnsigned(String command, CallbackInfo ci) {
        // Cleared first so a rewrite left from an earlier command cannot leak into this one
        // through the redirects below.
        this.silkard$unsignedCommand = null;
        MinecraftServer server = this.player.level().getServer();
        CraftServer craftServer = ((ContextMinecraftServer) server).silkard$server();
        // Without a CraftServer no event fires and the field stays null, so vanilla parses and
        // runs the original text.
        if (craftServer == null) {
            return;
        }
        if (SpigotConfig.logCommands) {
            LOGGER.info(this.player.getBukkitEntity().getName() + " issued server command: /" + command);
        }
        // The event carries the command with a leading slash, matching what a player typed, e.g.
        // "gamemode creative" becomes "/gamemode creative".
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this.player.getBukkitEntity(), "/" + command, new LazyPlayerSet(server));
        craftServer.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            ci.cancel();
            return;
        }
        // Drops the first character of the possibly rewritten message, the slash added above, so
        // "/gamemode creative" is stored as "gamemode creative".
        this.silkard$unsignedCommand = event.getMessage().substring(1);
        // A true result means Bukkit handled the command, or it threw, so vanilla is cancelled; on
        // false, vanilla goes on and its parse and perform calls pick up the rewritten text
        // through the redirects.
        if (this.silkard$dispatchBukkit(craftServer, event.getPlayer(), this.silkard$unsignedCommand)) {
            ci.cancel();
        }
    }

    /**
     * Wraps CraftServer.dispatchCommand: a CommandException is reported to the player in red and
     * logged at SEVERE, and true is returned so vanilla does not also run the failed command.
     */
    @Unique
    private boolean silkard$dispatchBukkit(CraftServer craftServer, Player player, String command) {
        try {
            return craftServer.dispatchCommand(player, command);
        } catch (CommandException ex) {
            player.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            Bukkit.getLogger().log(Level.SEVERE, (String) null, ex);
            return true;
        }
    }

    /**
     * Makes vanilla parse the plugin-rewritten text when there is one, so the parse result matches
     * the command Bukkit saw.
     */
    @Redirect(method = "performUnsignedChatCommand(Ljava/lang/String;)V",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/server/network/ServerGamePacketListenerImpl;parseCommand(Ljava/lang/String;)Lcom/mojang/brigadier/ParseResults;"))
    private ParseResults<CommandSourceStack> silkard$parseUnsigned(ServerGamePacketListenerImpl self, String command) {
        return this.parseCommand(this.silkard$unsignedCommand != null ? this.silkard$unsignedCommand : command);
    }

    /**
     * Passes the same rewritten text to performCommand so it agrees with the parse results
     * produced by the redirect above.
     */
    @Redirect(method = "performUnsignedChatCommand(Ljava/lang/String;)V",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/commands/Commands;performCommand(Lcom/mojang/brigadier/ParseResults;Ljava/lang/String;)V"))
    private void silkard$performUnsigned(Commands commands, ParseResults<CommandSourceStack> parseResults, String command) {
        commands.performCommand(parseResults, this.silkard$unsignedCommand != null ? this.silkard$unsignedCommand : command);
    }

    /**
     * Signed counterpart of the unsigned preprocessing; it also records the raw text for the spam
     * check and keeps the original text to compare against the rewrite.
     */
    @Inject(method = "performSignedChatCommand(Lnet/minecraft/network/protocol/game/ServerboundChatCommandSignedPacket;Lnet/minecraft/network/chat/LastSeenMessages;)V",
            at = @At("HEAD"), cancellable = true)
    private void silkard$preprocessSigned(ServerboundChatCommandSignedPacket packet, LastSeenMessages lastSeenMessages, CallbackInfo ci) {
        // Both fields are reset so that when the CraftServer is missing, the redirects below fall
        // back to the packet's text and normal signature collection.
        this.silkard$signedCommand = null;
        this.silkard$signedOriginal = null;
        MinecraftServer server = this.player.level().getServer();
        CraftServer craftServer = ((ContextMinecraftServer) server).silkard$server();
        if (craftServer == null) {
            return;
        }
        String command = packet.command();
        // Recorded before the event fires, so the spam exclusion check sees what the client sent,
        // not a plugin rewrite.
        this.silkard$spamCommand = command;
        if (SpigotConfig.logCommands) {
            LOGGER.info(this.player.getBukkitEntity().getName() + " issued server command: /" + command);
        }
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this.player.getBukkitEntity(), "/" + command, new LazyPlayerSet(server));
        craftServer.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            ci.cancel();
            return;
        }
        // The original is stored only once the event was not cancelled, so a non-null original
        // always comes with a non-null rewritten command.
        this.silkard$signedOriginal = command;
        this.silkard$signedCommand = event.getMessage().substring(1);
        if (this.silkard$dispatchBukkit(craftServer, event.getPlayer(), this.silkard$signedCommand)) {
            ci.cancel();
        }
    }

    /**
     * Every read of the packet's command inside the vanilla signed handler returns the rewritten
     * text when preprocessing produced one.
     */
    @Redirect(method = "performSignedChatCommand(Lnet/minecraft/network/protocol/game/ServerboundChatCommandSignedPacket;Lnet/minecraft/network/chat/LastSeenMessages;)V",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/network/protocol/game/ServerboundChatCommandSignedPacket;command()Ljava/lang/String;"))
    private String silkard$signedCommand(ServerboundChatCommandSignedPacket packet) {
        return this.silkard$signedCommand != null ? this.silkard$signedCommand : packet.command();
    }

    /**
     * When a plugin changed the signed command, for example "msg a hi" rewritten to "msg b hi", an
     * empty map is returned and signed arguments are not collected from the packet; when the text
     * is unchanged or preprocessing did not run, vanilla collection runs and may throw
     * DecodeException as usual.
     */
    @Redirect(method = "performSignedChatCommand(Lnet/minecraft/network/protocol/game/ServerboundChatCommandSignedPacket;Lnet/minecraft/network/chat/LastSeenMessages;)V",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/server/network/ServerGamePacketListenerImpl;collectSignedArguments(Lnet/minecraft/network/protocol/game/ServerboundChatCommandSignedPacket;Lnet/minecraft/network/chat/SignableCommand;Lnet/minecraft/network/chat/LastSeenMessages;)Ljava/util/Map;"))
    private Map<String, PlayerChatMessage> silkard$collectSigned(ServerGamePacketListenerImpl self,
                                                                 ServerboundChatCommandSignedPacket packet,
                                                                 SignableCommand<CommandSourceStack> signableCommand,
                                                                 LastSeenMessages lastSeenMessages) throws SignedMessageChain.DecodeException {
        if (this.silkard$signedOriginal != null && !this.silkard$signedOriginal.equals(this.silkard$signedCommand)) {
            return Collections.emptyMap();
        }
        return this.collectSignedArguments(packet, signableCommand, lastSeenMessages);
    }

    @Override
    public CraftPlayer getCraftPlayer() {
        return this.player.getBukkitEntity();
    }

    @Override
    public boolean silkard$isImmobilePlayer() {
        return ((ContextServerPlayer) this.player).silkard$isImmobile();
    }

    /**
     * Builds an absolute destination with zero velocity and no relative flags, then goes through
     * the event-firing teleport.
     */
    @Override
    public boolean teleport(double x, double y, double z, float yRot, float xRot, PlayerTeleportEvent.TeleportCause cause) {
        return this.teleport(new PositionMoveRotation(new Vec3(x, y, z), Vec3.ZERO, yRot, xRot), Collections.emptySet(), cause);
    }

    /**
     * Resolves the destination against the player's current pose, fires PlayerTeleportEvent unless
     * the target equals the current Bukkit location, and then always moves the player, either to
     * the requested spot, a plugin's replacement, or back to the from location when cancelled. It
     * returns false only when the event was cancelled.
     */
    public boolean teleport(PositionMoveRotation destination, Set<Relative> previousRelatives, PlayerTeleportEvent.TeleportCause cause) {
        Player player = this.getCraftPlayer();
        Location from = player.getLocation();
        PositionMoveRotation old = PositionMoveRotation.of(this.player);
        // Relative flags are resolved against the current pose only to build the Bukkit "to"
        // location; for example, with X relative, a player at x 100 and a destination x of 5 give
        // x 105.
        PositionMoveRotation absolute = PositionMoveRotation.calculateAbsolute(old, destination, previousRelatives);
        Location to = CraftLocation.toBukkit(absolute.position(), this.getCraftPlayer().getWorld(), absolute.yRot(), absolute.xRot());
        // An unchanged location skips the event entirely, and the teleport is still sent with the
        // original relatives.
        if (from.equals(to)) {
            this.internalTeleport(destination, previousRelatives);
            return true;
        }

        PlayerTeleportEvent event = new PlayerTeleportEvent(player, from.clone(), to.clone(), cause);
        ((ContextMinecraftServer) this.player.level().getServer()).silkard$server().getPluginManager().callEvent(event);
        // A plugin's replacement location, or the from location after a cancel, is already
        // absolute, so the relative flags are cleared and the destination is rebuilt from it with
        // zero velocity.
        if (event.isCancelled() || !to.equals(event.getTo())) {
            previousRelatives = Collections.emptySet();
            to = event.isCancelled() ? event.getFrom() : event.getTo();
            destination = new PositionMoveRotation(
                CraftLocation.toVec3D(to),
                Vec3.ZERO,
                to.getYaw(),
                to.getPitch()
            );
        }

        this.internalTeleport(destination, previousRelatives);
        // The player has already been resent to "from" when cancelled, so the return value only
        // tells callers whether the requested teleport went ahead.
        return !event.isCancelled();
    }

    /**
     * Moves the player without firing PlayerTeleportEvent; only the coordinates, yaw and pitch are
     * read from dest.
     */
    @Override
    public void teleport(Location dest) {
        this.internalTeleport(dest.getX(), dest.getY(), dest.getZ(), dest.getYaw(), dest.getPitch());
    }

    private void internalTeleport(double x, double y, double z, float yRot, float xRot) {
        this.internalTeleport(new PositionMoveRotation(new Vec3(x, y, z), Vec3.ZERO, yRot, xRot), Collections.emptySet());
    }

    /**
     * Performs the teleport itself: it clears NaN rotations, advances the teleport counters
     * vanilla uses to match the client's confirmation, places the player, resets move tracking and
     * sends the position packet.
     */
    public void internalTeleport(PositionMoveRotation destination, Set<Relative> relatives) {
        // A NaN yaw or pitch is replaced by 0 so a non-number never reaches the player or the
        // packet; the other component is kept as given.
        if (Float.isNaN(destination.yRot())) {
            destination = new PositionMoveRotation(destination.position(), destination.deltaMovement(), 0.0F, destination.xRot());
        }

        if (Float.isNaN(destination.xRot())) {
            destination = new PositionMoveRotation(destination.position(), destination.deltaMovement(), destination.yRot(), 0.0F);
        }

        // Stamps the current tick and bumps the teleport id; the id wraps to 0 rather than
        // reaching Integer.MAX_VALUE, so from MAX_VALUE - 1 the next id sent is 0.
        this.awaitingTeleportTime = this.tickCount;
        if (++this.awaitingTeleport == Integer.MAX_VALUE) {
            this.awaitingTeleport = 0;
        }

        this.player.teleportSetPosition(destination, relatives);
        // Taken from the player after teleportSetPosition, so relative flags are already applied
        // and the expected client position is absolute.
        this.awaitingPositionFromClient = this.player.position();
        // Update the position used for move event tracking
        this.silkard$lastPosX = this.awaitingPositionFromClient.x;
        this.silkard$lastPosY = this.awaitingPositionFromClient.y;
        this.silkard$lastPosZ = this.awaitingPositionFromClient.z;
        this.silkard$lastYaw = this.player.getYRot();
        this.silkard$lastPitch = this.player.getXRot();
        ((ServerGamePacketListenerImpl) (Object) this).send(ClientboundPlayerPositionPacket.of(this.awaitingTeleport, destination, relatives));
    }

    /**
     * Replaces vanilla's coordinate teleport so that every caller fires PlayerTeleportEvent with
     * cause UNKNOWN.
     */
    @Overwrite
    public void teleport(double x, double y, double z, float yRot, float xRot) {
        this.teleport(x, y, z, yRot, xRot, PlayerTeleportEvent.TeleportCause.UNKNOWN);
    }

    /**
     * Replaces vanilla's relative teleport in the same way, keeping the relative flags for the
     * event-firing path.
     */
    @Overwrite
    public void teleport(PositionMoveRotation destination, Set<Relative> relatives) {
        this.teleport(destination, relatives, PlayerTeleportEvent.TeleportCause.UNKNOWN);
    }

    /**
     * Runs just before vanilla snaps the player to the client's requested pose. It fires
     * PlayerMoveEvent when the move is large enough, and cancels the vanilla snap when a plugin
     * cancels or redirects the move.
     */
    @Inject(method = "handlePlayerPositionChange",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerPlayer;absSnapTo(DDDFF)V"), cancellable = true)
    private void silkard$playerMoveEvent(double requestedX, double requestedY, double requestedZ, float requestedYRot, float requestedXRot, boolean isOnGround, boolean horizontalCollision, CallbackInfo ci) {
        // Puts the player back at the last tracked pose before the event, so Bukkit's player
        // location during the event reflects the old pose; vanilla's own snap then applies the
        // requested pose if not cancelled.
        this.player.absSnapTo(this.silkard$lastPosX, this.silkard$lastPosY, this.silkard$lastPosZ, this.silkard$lastYaw, this.silkard$lastPitch);
        Player player = this.getCraftPlayer();
        // One-time seeding on the first handled move, after which the flag stays true for the life
        // of this listener.
        if (!this.silkard$hasMoved) {
            this.silkard$lastPosX = this.player.getX();
            this.silkard$lastPosY = this.player.getY();
            this.silkard$lastPosZ = this.player.getZ();
            this.silkard$lastYaw = this.player.getYRot();
            this.silkard$lastPitch = this.player.getXRot();
            this.silkard$hasMoved = true;
        }
        Location from = new Location(player.getWorld(), this.silkard$lastPosX, this.silkard$lastPosY, this.silkard$lastPosZ, this.silkard$lastYaw, this.silkard$lastPitch);
        // Cloned from the player so the world is carried over, then the coordinates and angles are
        // replaced with the requested values.
        Location to = player.getLocation().clone();
        to.setX(requestedX);
        to.setY(requestedY);
        to.setZ(requestedZ);
        to.setYaw(requestedYRot);
        to.setPitch(requestedXRot);
        // Squared distance compared against 1/256, which is 1/16 of a block squared; a 0.05-block
        // step gives 0.0025 and fires nothing unless yaw plus pitch change by more than 10
        // degrees, while a 0.1-block step gives 0.01 and fires.
        double delta = Math.pow(this.silkard$lastPosX - to.getX(), 2) + Math.pow(this.silkard$lastPosY - to.getY(), 2) + Math.pow(this.silkard$lastPosZ - to.getZ(), 2);
        float deltaAngle = Math.abs(this.silkard$lastYaw - to.getYaw()) + Math.abs(this.silkard$lastPitch - to.getPitch());
        // Immobile players never fire the move event, so their move falls through to vanilla's
        // snap.
        if ((delta > 1f / 256 || deltaAngle > 10f) && !((ContextServerGamePacketListenerImpl) this).silkard$isImmobilePlayer()) {
            // Tracking is advanced before listeners run; a cancel resets it again, because
            // teleport(from) goes through internalTeleport.
            this.silkard$lastPosX = to.getX();
            this.silkard$lastPosY = to.getY();
            this.silkard$lastPosZ = to.getZ();
            this.silkard$lastYaw = to.getYaw();
            this.silkard$lastPitch = to.getPitch();

            Location oldTo = to.clone();
            PlayerMoveEvent event = new PlayerMoveEvent(player, from, to);
            ((ContextMinecraftServer) this.player.level().getServer()).silkard$server().getPluginManager().callEvent(event);

            // If the event is cancelled we move the player back to their old location.
            if (event.isCancelled()) {
                // The Location overload sends the player back without a teleport event, and the
                // vanilla snap is cancelled so the requested pose is never applied.
                this.teleport(from);
                ci.cancel();
                return;
            }

            // If a Plugin has changed the To destination then we move the player
            // there immediately
            if (!oldTo.equals(event.getTo())) {
                // A changed destination goes through Bukkit's teleport with cause PLUGIN, and the
                // vanilla snap to the client's pose is cancelled.
                player.teleport(event.getTo(), PlayerTeleportEvent.TeleportCause.PLUGIN);
                ci.cancel();
            }
        }
    }

    /**
     * Swaps vanilla's 0.0625 constant in the position handler for the configured moved-wrongly
     * threshold.
     */
    @ModifyConstant(method = "handlePlayerPositionChange(DDDFFZZ)V", constant = @Constant(doubleValue = 0.0625D))
    private double silkard$movedWronglyThreshold(double constant) {
        return SpigotConfig.movedWronglyThreshold;
    }

    /**
     * Skips vanilla's command rate counting when the recorded signed command starts with any
     * configured exclusion, e.g. an exclusion "home" matches "home set"; with nothing recorded,
     * vanilla counting runs unchanged.
     */
    @Inject(method = "detectCommandRateSpam", at = @At("HEAD"), cancellable = true)
    private void silkard$spamExclusions(CallbackInfo ci) {
        if (this.silkard$spamCommand != null) {
            for (String exclude : SpigotConfig.spamExclusions) {
                if (this.silkard$spamCommand.startsWith(exclude)) {
                    ci.cancel();
                    break;
                }
            }

            // Cleared whether or not an exclusion matched, so each recorded command affects at
            // most one spam check.
            this.silkard$spamCommand = null;
            return;
        }
    }

    /**
     * Intercepts vanilla's click application: it classifies the click into a Bukkit ClickType and
     * InventoryAction, fires InventoryClickEvent or a crafting or smithing subclass, then applies
     * the click or resends the affected state.
     */
    @Redirect(method = "handleContainerClick",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/AbstractContainerMenu;clicked(IILnet/minecraft/world/inventory/ContainerInput;Lnet/minecraft/world/entity/player/Player;)V"))
    private void silkard$inventoryClick(AbstractContainerMenu menu,
                                        int slotIndex,
                                        int button,
                                        ContainerInput slotActionType,
                                        net.minecraft.world.entity.player.Player player) {
        ServerPlayer serverPlayer = this.player;
        // Negative slot indexes other than -1 and the outside-window value -999 are dropped
        // without an event or any click.
        if (slotIndex < -1 && slotIndex != -999) {
            return;
        }

        // Drag clicks, and any click while a drag is in progress, go straight to vanilla with no
        // event.
        if (slotActionType == ContainerInput.QUICK_CRAFT || menu.quickcraftStatus != 0) {
            menu.clicked(slotIndex, button, slotActionType, player);
            return;
        }

        InventoryView view = ((ContextAbstractContainerMenu) menu).getBukkitView();
        // Menus without a Bukkit view are handled by vanilla with no event.
        if (view == null) {
            menu.clicked(slotIndex, button, slotActionType, player);
            return;
        }

        ClickType click = ClickType.UNKNOWN;
        InventoryAction action = InventoryAction.UNKNOWN;
        InventoryClickEvent event;

        switch (slotActionType) {
            case PICKUP: { // Pickup and Drop
                // Only buttons 0 and 1 are classified; any other button leaves both the click and
                // the action UNKNOWN.
                if (button == 0) {
                    click = ClickType.LEFT;
                } else if (button == 1) {
                    click = ClickType.RIGHT;
                }
                if (button == 0 || button == 1) {
                    action = InventoryAction.NOTHING; // Don't want to repeat ourself
                    // Outside the window, a left click drops the whole cursor stack and a right
                    // click drops one item; with an empty cursor the action stays NOTHING.
                    if (slotIndex == -999) {
                        if (!menu.getCarried().isEmpty()) {
                            action = (button == 0) ? InventoryAction.DROP_ALL_CURSOR : InventoryAction.DROP_ONE_CURSOR;
                        }
                    } else if (slotIndex < 0) {
                        action = InventoryAction.NOTHING;
                    } else {
                        Slot slot = menu.getSlot(slotIndex);
                        if (slot != null) {
                            ItemStack clickedItem = slot.getItem();
                            ItemStack cursor = menu.getCarried();
                            if (clickedItem.isEmpty()) {
                                if (!cursor.isEmpty()) {
                                    action = (button == 0) ? InventoryAction.PLACE_ALL : InventoryAction.PLACE_ONE;
                                }
                            } else if (slot.mayPickup(player)) {
                                if (cursor.isEmpty()) {
                                    action = (button == 0) ? InventoryAction.PICKUP_ALL : InventoryAction.PICKUP_HALF;
                                } else if (slot.mayPlace(cursor)) {
                                    if (ItemStack.isSameItemSameComponents(clickedItem, cursor)) {
                                        // Room is capped by both the item's and the container's
                                        // stack limits; e.g. a cursor of 10 onto 60 of 64 gives 4
                                        // on a left click, which is PLACE_SOME, and 1 on a right
                                        // click, which is PLACE_ONE.
                                        int toPlace = (button == 0) ? cursor.getCount() : 1;
                                        toPlace = Math.min(toPlace, clickedItem.getMaxStackSize() - clickedItem.getCount());
                                        toPlace = Math.min(toPlace, slot.container.getMaxStackSize() - clickedItem.getCount());
                                        // Checked in this order, so a cursor of one item is
                                        // reported as PLACE_ONE rather than PLACE_ALL, and 0
                                        // leaves the action NOTHING.
                                        if (toPlace == 1) {
                                            action = InventoryAction.PLACE_ONE;
                                        } else if (toPlace == cursor.getCount()) {
                                            action = InventoryAction.PLACE_ALL;
                                        } else if (toPlace < 0) {
                                            // A negative room means the slot already exceeds its
                                            // limit, e.g. 66 of 64 gives -2 and is reported as a
                                            // pickup of some, -1 as a pickup of one.
                                            action = (toPlace != -1) ? InventoryAction.PICKUP_SOME : InventoryAction.PICKUP_ONE; // this happens with oversized stacks
                                        } else if (toPlace != 0) {
                                            action = InventoryAction.PLACE_SOME;
                                        }
                                    } else if (cursor.getCount() <= slot.getMaxStackSize()) {
                                        action = InventoryAction.SWAP_WITH_CURSOR;
                                    }
                                } else if (ItemStack.isSameItemSameComponents(cursor, clickedItem)) {
                                    if (clickedItem.getCount() >= 0) {
                                        if (clickedItem.getCount() + cursor.getCount() <= cursor.getMaxStackSize()) {
                                            action = InventoryAction.PICKUP_ALL;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case QUICK_MOVE: {    // Shift click
                if (button == 0) {
                    click = ClickType.SHIFT_LEFT;
                } else if (button == 1) {
                    click = ClickType.SHIFT_RIGHT;
                }
                if (button == 0 || button == 1) {
                    if (slotIndex < 0) {
                        action = InventoryAction.NOTHING;
                    } else {
                        Slot slot = menu.getSlot(slotIndex);
                        // Shift-click counts as a move only when the slot exists, allows pickup
                        // and holds an item.
                        if (slot != null && slot.mayPickup(player) && slot.hasItem()) {
                            action = InventoryAction.MOVE_TO_OTHER_INVENTORY;
                        } else {
                            action = InventoryAction.NOTHING;
                        }
                    }
                }
                break;
            }
            case SWAP: { // Swap with hotbar or offhand
                // Buttons 0 to 8 are hotbar keys and 40 is the offhand; the button is also used
                // directly as the player inventory index below.
                if ((button >= 0 && button < 9) || button == 40) {
                    if (button == 40) {
                        click = ClickType.SWAP_OFFHAND;
                    } else {
                        click = ClickType.NUMBER_KEY;
                    }
                    Slot clickedSlot = (slotIndex >= 0) ? menu.getSlot(slotIndex) : null;
                    if (clickedSlot != null && clickedSlot.mayPickup(player)) {
                        ItemStack hotbar = serverPlayer.getInventory().getItem(button);
                        // A clean swap needs an empty hotbar slot, or a clicked slot in the
                        // player's own inventory that accepts the hotbar item; otherwise the
                        // action is HOTBAR_MOVE_AND_READD.
                        boolean canCleanSwap = hotbar.isEmpty() || (clickedSlot.container == serverPlayer.getInventory() && clickedSlot.mayPlace(hotbar));
                        if (clickedSlot.hasItem()) {
                            action = (canCleanSwap) ? InventoryAction.HOTBAR_SWAP : InventoryAction.HOTBAR_MOVE_AND_READD;
                        } else if (!hotbar.isEmpty() && clickedSlot.mayPlace(hotbar)) {
                            action = InventoryAction.HOTBAR_SWAP;
                        } else {
                            action = InventoryAction.NOTHING;
                        }
                    } else {
                        action = InventoryAction.NOTHING;
                    }
                }
                break;
            }
            case CLONE: { // Middle click
                if (button == 2) {
                    click = ClickType.MIDDLE;
                    if (slotIndex >= 0) {
                        Slot slot = menu.getSlot(slotIndex);
                        // Middle-click cloning is reported only for players with instabuild, an
                        // empty cursor and an occupied slot.
                        if (slot != null && slot.hasItem() && player.getAbilities().instabuild && menu.getCarried().isEmpty()) {
                            action = InventoryAction.CLONE_STACK;
                        } else {
                            action = InventoryAction.NOTHING;
                        }
                    } else {
                        action = InventoryAction.NOTHING;
                    }
                } else {
                    click = ClickType.UNKNOWN;
                    action = InventoryAction.UNKNOWN;
                }
                break;
            }
            case THROW: // Throwing drops
                if (slotIndex >= 0) {
                    Slot slot = menu.getSlot(slotIndex);
                    // A drop needs a pickable slot holding a real item; button 0 drops one and
                    // button 1 drops the stack.
                    boolean hasItem = slot != null && slot.hasItem() && slot.mayPickup(player) && !slot.getItem().isEmpty() && slot.getItem().getItem() != Item.byBlock(Blocks.AIR);
                    if (button == 0) {
                        click = ClickType.DROP;
                        action = (hasItem) ? InventoryAction.DROP_ONE_SLOT : InventoryAction.NOTHING;
                    } else if (button == 1) {
                        click = ClickType.CONTROL_DROP;
                        action = (hasItem) ? InventoryAction.DROP_ALL_SLOT : InventoryAction.NOTHING;
                    }
                } else {
                    // Throw clicks with a negative slot are reported as left or right clicks with
                    // no action.
                    click = ClickType.LEFT;
                    if (button == 1) {
                        click = ClickType.RIGHT;
                    }
                    action = InventoryAction.NOTHING;
                }
                break;
            case PICKUP_ALL: { // Double click
                click = ClickType.DOUBLE_CLICK;
                action = InventoryAction.NOTHING;
                if (slotIndex >= 0 && !menu.getCarried().isEmpty()) {
                    ItemStack cursor = menu.getCarried();
                    // Collection is reported if either inventory holds the cursor's item type; the
                    // check goes by type only, so stacks with other components still count.
                    if (view.getTopInventory().contains(CraftItemType.minecraftToBukkit(cursor.getItem())) || view.getBottomInventory().contains(CraftItemType.minecraftToBukkit(cursor.getItem()))) {
                        action = InventoryAction.COLLECT_TO_CURSOR;
                    }
                }
                break;
            }
        }
        // Only number-key clicks pass the button, which tells listeners the hotbar key pressed.
        if (click == ClickType.NUMBER_KEY) {
            event = new InventoryClickEvent(view, view.getSlotType(slotIndex), slotIndex, click, action, button);
        } else {
            event = new InventoryClickEvent(view, view.getSlotType(slotIndex), slotIndex, click, action);
        }
        Inventory top = view.getTopInventory();
        // A click on slot 0 of a crafting inventory with a current recipe becomes a
        // CraftItemEvent.
        if (slotIndex == 0 && top instanceof CraftingInventory) {
            Recipe recipe = ((CraftingInventory) top).getRecipe();
            if (recipe != null) {
                if (click == ClickType.NUMBER_KEY) {
                    event = new CraftItemEvent(recipe, view, view.getSlotType(slotIndex), slotIndex, click, action, button);
                } else {
                    event = new CraftItemEvent(recipe, view, view.getSlotType(slotIndex), slotIndex, click, action);
                }
            }
        }
        // Slot 3 of a smithing inventory with a result present becomes a SmithItemEvent.
        if (slotIndex == 3 && top instanceof SmithingInventory && ((SmithingInventory) top).getResult() != null) {
            if (click == ClickType.NUMBER_KEY) {
                event = new SmithItemEvent(view, view.getSlotType(slotIndex), slotIndex, click, action, button);
            } else {
                event = new SmithItemEvent(view, view.getSlotType(slotIndex), slotIndex, click, action);
            }
        }

        AbstractContainerMenu oldMenu = menu;
        serverPlayer.level().getCraftServer().getPluginManager().callEvent(event);

        // If a listener opened or closed a menu, the click is dropped without applying or
        // resyncing it.
        if (this.player.containerMenu != oldMenu) {
            return;
        }

        // ALLOW and DEFAULT both let vanilla apply the click. DENY applies nothing and resends
        // only the state the action could have changed on the client: the whole menu, the cursor
        // and slot, just the slot, or just the cursor.
        switch (event.getResult()) {
            case ALLOW:
            case DEFAULT:
                menu.clicked(slotIndex, button, slotActionType, player);
                break;
            case DENY:
                switch (action) {
                    case PICKUP_ALL:
                    case MOVE_TO_OTHER_INVENTORY:
                    case HOTBAR_MOVE_AND_READD:
                    case HOTBAR_SWAP:
                    case COLLECT_TO_CURSOR:
                    case UNKNOWN:
                        menu.sendAllDataToRemote(); // Send the current state of the inventory to the client
                        break;

                    case PICKUP_SOME:
                    case PICKUP_HALF:
                    case PICKUP_ONE:
                    case PLACE_ALL:
                    case PLACE_SOME:
                    case PLACE_ONE:
                    case SWAP_WITH_CURSOR: {
                        ((ContextAbstractContainerMenu) menu).broadcastCarriedItem(); // Send the current state of the cursor
                        this.silkard$sendSlot(serverPlayer, menu, slotIndex);
                        break;
                    }
                    case DROP_ALL_SLOT:
                    case DROP_ONE_SLOT:
                        this.silkard$sendSlot(serverPlayer, menu, slotIndex);
                        break;
                    case DROP_ALL_CURSOR:
                    case DROP_ONE_CURSOR:
                    case CLONE_STACK:
                        ((ContextAbstractContainerMenu) menu).broadcastCarriedItem();
                        break;
                    case NOTHING:
                        break;
                }
        }

        // Resync the whole menu after a crafting or smithing result click
        if (event instanceof CraftItemEvent || event instanceof SmithItemEvent) {
            menu.sendAllDataToRemote();
        }
    }

    /**
     * Sends one slot's server-side contents with a fresh state id; negative indexes such as -999
     * send nothing.
     */
    private void silkard$sendSlot(ServerPlayer serverPlayer, AbstractContainerMenu menu, int slotIndex) {
        if (slotIndex < 0) {
            return;
        }
        Slot slot = menu.getSlot(slotIndex);
        if (slot != null) {
            serverPlayer.connection.send(new ClientboundContainerSetSlotPacket(menu.containerId, menu.incrementStateId(), slotIndex, slot.getItem()));
        }
    }
}
