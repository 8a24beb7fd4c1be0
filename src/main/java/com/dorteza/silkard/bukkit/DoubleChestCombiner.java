/*
 * Resolves a chest lookup to what should open. A single chest entity is itself a MenuProvider, and
 * a double chest becomes a DoubleInventory that holds both halves and one CompoundContainer over
 * them. DoubleInventory checks that both halves can be opened, then unpacks both loot tables, then
 * builds a six-row menu on the shared container.
 */
package com.dorteza.silkard.bukkit;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.world.CompoundContainer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.block.DoubleBlockCombiner;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

/**
 * Turns a chest lookup into the menu provider that opens it: a single chest is its own provider,
 * a double chest opens one six-row menu over both halves, and no chest gives nothing.
 */
public class DoubleChestCombiner implements DoubleBlockCombiner.Combiner<ChestBlockEntity, Optional<MenuProvider>> {

    @Override
    public Optional<MenuProvider> acceptDouble(ChestBlockEntity first, ChestBlockEntity second) {
        // first becomes left, so its slots come first in the combined menu.
        return Optional.of(new DoubleInventory(first, second));
    }

    @Override
    public Optional<MenuProvider> acceptSingle(ChestBlockEntity single) {
        return Optional.of(single);
    }

    @Override
    public Optional<MenuProvider> acceptNone() {
        // No chest found, so there is nothing to open.
        return Optional.empty();
    }

    /**
     * Both halves of a double chest as one 54-slot container.
     */
    public static class DoubleInventory implements MenuProvider {

        private final ChestBlockEntity left;
        private final ChestBlockEntity right;
        /**
         * Built once and reused for every menu this provider creates; slots 0 to 26 are left's and
         * 27 to 53 are right's.
         */
        private final CompoundContainer container;

        public DoubleInventory(ChestBlockEntity left, ChestBlockEntity right) {
            this.left = left;
            this.right = right;
            this.container = new CompoundContainer(left, right);
        }

        /**
         * Either half being locked against the player keeps the whole chest shut. Loot tables of
         * both halves are filled before the menu shows them.
         */
        @Override
        public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
            // Both halves are checked before any loot is unpacked, so a chest that stays shut
            // keeps its loot tables unrolled; a null menu opens nothing.
            if (!this.left.canOpen(player) || !this.right.canOpen(player)) {
                return null;
            }
            this.left.unpackLootTable(player);
            this.right.unpackLootTable(player);
            // Six rows of nine give 54 slots, exactly 27 + 27 for the two halves.
            return ChestMenu.sixRows(containerId, playerInventory, this.container);
        }

        /**
         * A custom name on either half names the whole chest, the first half first.
         */
        @Override
        public Component getDisplayName() {
            if (this.left.hasCustomName()) {
                return this.left.getDisplayName();
            }
            if (this.right.hasCustomName()) {
                return this.right.getDisplayName();
            }
            // With no custom name on either half, vanilla's double chest title key is used.
            return Component.translatable("container.chestDouble");
        }
    }
}
