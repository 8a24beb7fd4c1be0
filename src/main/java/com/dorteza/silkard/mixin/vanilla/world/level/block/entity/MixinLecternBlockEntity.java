/*
 * Adjusts lectern block entities in several independent places. At the end of construction it
 * replaces the book container with a BukkitLecternInventory bound to this lectern. It skips
 * page-change signalling when the block entity has no level, and stops the book drop when the held
 * book is empty. Menus built in createMenu are tagged with the opening player's inventory through
 * ContextLecternMenu. Command stacks built in createCommandSourceStack get a silent source that
 * resolves to a Bukkit sender instead of CommandSource.NULL.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block.entity;

import com.llamalad7.mixinextras.sugar.Local;
import com.dorteza.silkard.bukkit.inventory.BukkitLecternInventory;
import com.dorteza.silkard.injected.world.inventory.ContextLecternMenu;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.LecternMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.entity.LecternBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.command.CraftBlockCommandSender;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LecternBlockEntity.class)
public abstract class MixinLecternBlockEntity {

    /**
     * One shared, stateless instance serves every lectern, so it holds no per-lectern data and
     * relies on the CommandSourceStack passed in for position and level.
     */
    @Unique
    private static final CommandSource SILKARD$COMMAND_SOURCE = new CommandSource() {
        @Override
        public void sendSystemMessage(Component component) {
            // no-op
        }

        @Override
        public CommandSender getBukkitSender(CommandSourceStack wrapper) {
            // Prefers the stack's entity; otherwise it wraps the block entity at the block holding
            // the stack position, e.g. position (10.5, 64.0, -3.2) floors to BlockPos (10, 64,
            // -4).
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

    @Shadow
    @Final
    @Mutable
    private Container bookAccess;

    /**
     * TAIL runs after the vanilla constructor has set its own container, so the assignment below
     * replaces that container rather than being overwritten by it.
     */
    @Inject(method = "<init>", at = @At(value = "TAIL"))
    private void silkard$lecternInventory(BlockPos pos, BlockState blockState, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not statically a
        // LecternBlockEntity.
        this.bookAccess = new BukkitLecternInventory((LecternBlockEntity) (Object) this);
    }

    /**
     * setPage can run while the block entity has no level; without this guard, signalPageChange
     * would receive a null level.
     */
    @Redirect(method = "setPage", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/LecternBlock;signalPageChange(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;)V"))
    private void silkard$signalPageChange(Level level, BlockPos pos, BlockState state) {
        if (level != null) {
            LecternBlock.signalPageChange(level, pos, state);
        }
    }


    /**
     * Fires just before the ItemEntity for the dropped book is constructed; cancelling returns
     * from preRemoveSideEffects early, so no entity is created for an empty book.
     */
    @Inject(method = "preRemoveSideEffects", at = @At(value = "NEW", target = "Lnet/minecraft/world/entity/item/ItemEntity;"), cancellable = true)
    private void silkard$dropBook(BlockPos pos, BlockState state, CallbackInfo ci) {
        if (((LecternBlockEntity) (Object) this).getBook().copy().isEmpty()) {
            ci.cancel();
        }
    }

    @Redirect(method = "createMenu", at = @At(value = "NEW", target = "Lnet/minecraft/world/inventory/LecternMenu;"))
    private LecternMenu silkard$createMenu(int id, Container container, ContainerData data, @Local(argsOnly = true) Inventory playerInventory) {
        LecternMenu menu = new LecternMenu(id, container, data);
        ((ContextLecternMenu) menu).silkard$player(playerInventory);
        return menu;
    }

    /**
     * Replaces the read of CommandSource.NULL so lectern command stacks carry a source that can
     * produce a Bukkit sender.
     */
    @Redirect(method = "createCommandSourceStack", at = @At(value = "FIELD", target = "Lnet/minecraft/commands/CommandSource;NULL:Lnet/minecraft/commands/CommandSource;"))
    private static CommandSource silkard$commandSource() {
        return SILKARD$COMMAND_SOURCE;
    }
}
