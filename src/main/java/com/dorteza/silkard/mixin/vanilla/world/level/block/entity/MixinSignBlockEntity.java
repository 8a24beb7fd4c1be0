/*
 * Adds Bukkit hooks to sign block entities. updateSignText records the editing player at HEAD,
 * then the redirected updateText builds the new text, passes it through a SignChangeEvent, and
 * stores whatever plugins leave. Other hooks resend the sign's update packet to the player, drop
 * an editor who is too far away when the editor is queried, skip block updates when there is no
 * level, fire a custom click event before the vanilla handler, and give sign command stacks a
 * silent source that resolves to a Bukkit sender.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block.entity;

import com.llamalad7.mixinextras.sugar.Local;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.function.UnaryOperator;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.FilteredText;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.entity.SignTextSlot;
import net.minecraft.world.level.block.state.BlockState;

import org.bukkit.block.sign.Side;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.craftbukkit.block.CraftSign;
import org.bukkit.craftbukkit.command.CraftBlockCommandSender;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.craftbukkit.util.CraftChatMessage;
import org.bukkit.event.block.SignChangeEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SignBlockEntity.class)
public abstract class MixinSignBlockEntity {

    @Shadow private UUID playerWhoMayEdit;

    /**
     * Set at the start of each updateSignText call and read by the redirect below; it is not
     * cleared afterwards, so it keeps the last editor.
     */
    @Unique private Player silkard$editor;

    /**
     * Same silent source as the lectern mixin: no feedback is delivered or broadcast, and a Bukkit
     * sender is resolved from the stack's entity or from the block at its position.
     */
    @Unique
    private static final CommandSource SILKARD$COMMAND_SOURCE = new CommandSource() {
        @Override
        public void sendSystemMessage(Component component) {
            // no-op
        }

        @Override
        public CommandSender getBukkitSender(CommandSourceStack wrapper) {
            return (wrapper.getEntity() != null) ? wrapper.getEntity().getBukkitEntity() : new CraftBlockCommandSender(wrapper, wrapper.getLevel().getBlockEntity(BlockPos.containing(wrapper.getPosition())));
        }

        @Override
        public boolean acceptsSuccess() {
            return false;
        }

        @Override
        public boolean acceptsFailure() {
            return false;
        }

        @Override
        public boolean shouldInformAdmins() {
            return false;
        }
    };

    @Inject(method = "updateSignText", at = @At(value = "HEAD"))
    private void silkard$captureEditor(final Player player, final SignTextSlot slot, final List<FilteredText> texts, final CallbackInfo ci) {
        this.silkard$editor = player;
    }

    /**
     * Replaces updateText's storing step: the returned boolean says whether the stored text should
     * count as changed.
     */
    @Redirect(method = "updateSignText", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/SignBlockEntity;updateText(Ljava/util/function/UnaryOperator;Lnet/minecraft/world/level/block/entity/SignTextSlot;)Z"))
    private boolean silkard$signChange(SignBlockEntity self, UnaryOperator<SignText> messageEditor, SignTextSlot slot) {
        SignText original = self.getText(slot);
        // The editor function runs here, once, so the event sees the text the player submitted.
        SignText newText = messageEditor.apply(original);

        // Let plugins rewrite or cancel the edit before the text is stored
        if (this.silkard$editor != null && self.getLevel() != null) {
            // Four slots; if fewer components come back, the remaining entries stay null.
            String[] lines = new String[4];
            // The player's text-filtering setting chooses between filtered and raw messages before
            // conversion to strings.
            List<Component> components = newText.getMessages(this.silkard$editor.isTextFilteringEnabled());
            for (int i = 0; i < lines.length && i < components.size(); i++) {
                lines[i] = CraftChatMessage.fromComponent(components.get(i));
            }
            // A clone goes to the event, so plugin edits cannot change lines, which is needed for
            // the comparison below.
            SignChangeEvent event = new SignChangeEvent(CraftBlock.at(self.getLevel(), self.getBlockPos()), (org.bukkit.entity.Player) this.silkard$editor.getBukkitEntity(), lines.clone(), (slot == SignTextSlot.FRONT ? Side.FRONT : Side.BACK));
            self.getLevel().getCraftServer().getPluginManager().callEvent(event);

            // A cancelled event leaves the stored text untouched and reports no change.
            if (event.isCancelled()) {
                return false;
            }

            Component[] newLines = CraftSign.sanitizeLines(event.getLines());
            SignText.Mutable mutableText = newText.asMutable();
            for (int i = 0; i < newLines.length; i++) {
                if (!Objects.equals(lines[i], event.getLine(i))) {
                    mutableText.setLine(i, newLines[i]);
                }
            }
            // The text is stored here and true is returned even if no line changed.
            self.setText(mutableText.asImmutable(), slot);
            return true;
        }

        // With no editor or no level, no event fires and nothing is stored here; true means only
        // that the editor function returned a different object from the original.
        return original != newText;
    }

    /**
     * Runs right after the warning logged inside updateSignText and sends the sign's current
     * update packet to that player when it is a ServerPlayer.
     */
    @Inject(method = "updateSignText", at = @At(value = "INVOKE", target = "Lorg/slf4j/Logger;warn(Ljava/lang/String;Ljava/lang/Object;)V", shift = At.Shift.AFTER))
    private void silkard$resendUpdate(final Player player, final SignTextSlot slot, final List<FilteredText> texts, final CallbackInfo ci) {
        if (player instanceof final ServerPlayer serverPlayer) {
            serverPlayer.connection.send(((SignBlockEntity) (Object) this).getUpdatePacket());
        }
    }

    /**
     * At HEAD, before the original body runs, an editor UUID is cleared once that player is too
     * far away to edit; this is skipped when there is no level or no editor.
     */
    @Inject(method = "getPlayerWhoMayEdit", at = @At(value = "HEAD"))
    private void silkard$lazyClearEditor(CallbackInfoReturnable<UUID> cir) {
        final SignBlockEntity self = (SignBlockEntity) (Object) this;
        if (self.getLevel() != null && this.playerWhoMayEdit != null && self.playerIsTooFarAwayToEdit(this.playerWhoMayEdit)) {
            self.setAllowedPlayerEditor(null);
        }
    }

    /**
     * markUpdated can run before a level is set; with a null level the block update is skipped.
     */
    @Redirect(method = "markUpdated", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;sendBlockUpdated(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/block/state/BlockState;I)V"))
    private void silkard$markUpdated(Level level, BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (level != null) {
            level.sendBlockUpdated(pos, oldState, newState, flags);
        }
    }

    /**
     * The Bukkit custom click event fires first, and the vanilla handler then runs regardless of
     * the event, because nothing here reads its outcome.
     */
    @Redirect(method = "executeClickCommandsIfPresent", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/MinecraftServer;handleCustomClickAction(Lnet/minecraft/resources/Identifier;Ljava/util/Optional;)V"))
    private void silkard$customClick(MinecraftServer instance, Identifier id, Optional<Tag> payload, @Local(argsOnly = true) Player player) {
        CraftEventFactory.callPlayerCustomClickEvent(id, payload, (ServerPlayer) player);
        instance.handleCustomClickAction(id, payload);
    }

    /**
     * Same substitution as for lecterns: the read of CommandSource.NULL in
     * createCommandSourceStack yields the shared silent source above.
     */
    @Redirect(method = "createCommandSourceStack", at = @At(value = "FIELD", target = "Lnet/minecraft/commands/CommandSource;NULL:Lnet/minecraft/commands/CommandSource;"))
    private static CommandSource silkard$commandSource() {
        return SILKARD$COMMAND_SOURCE;
    }

}
