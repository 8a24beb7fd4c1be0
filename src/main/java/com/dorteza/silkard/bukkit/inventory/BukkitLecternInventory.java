/*
 * Exposes a lectern's book as a one-slot Container for Bukkit's inventory API. Reads go straight
 * to lectern.getBook(). Writes all end in setItem, which stores the book and, once the lectern is
 * in a level, resets the block's has-book state. Slots other than 0 read as empty and ignore
 * writes. The viewer list and the max stack size live only in this wrapper.
 */
package com.dorteza.silkard.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.entity.LecternBlockEntity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.entity.CraftHumanEntity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryHolder;

/**
 * The lectern's one-slot book container, which Bukkit sees as the lectern's inventory. Every
 * change writes through to the lectern itself.
 */
public class BukkitLecternInventory implements Container {

    /**
     * Every read and write goes to this lectern, so two wrappers on one lectern see the same book.
     */
    private final LecternBlockEntity lectern;
    /**
     * Viewers are appended on open, even if already present, and one occurrence is removed on
     * close.
     */
    private final List<HumanEntity> transaction = new ArrayList<>();
    /**
     * A lectern holds a single book until setMaxStackSize changes it.
     */
    private int maxStack = 1;

    public BukkitLecternInventory(LecternBlockEntity lectern) {
        this.lectern = lectern;
    }

    @Override
    public int getContainerSize() {
        // Always one slot, whatever maxStack is set to.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return this.lectern.getBook().isEmpty();
    }

    /**
     * Slot 0 is the book. Any other slot reads as empty.
     */
    @Override
    public ItemStack getItem(int slot) {
        return slot == 0 ? this.lectern.getBook() : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        if (slot != 0) {
            return ItemStack.EMPTY;
        }
        // split takes up to amount from the lectern's own book stack and returns it. Amount 1 on a
        // one-book lectern returns the book and leaves an empty stack; amount 0 returns an empty
        // stack and keeps the book.
        ItemStack taken = this.lectern.getBook().split(amount);
        // Taking the whole book empties the lectern.
        if (this.lectern.getBook().isEmpty()) {
            // Going through setItem also updates the block's has-book state, not just the stack.
            this.setItem(0, ItemStack.EMPTY);
        }
        return taken;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        if (slot != 0) {
            return ItemStack.EMPTY;
        }
        // Read before clearing, since after setItem getBook gives the empty stack.
        ItemStack book = this.lectern.getBook();
        // Clearing goes through setItem as well, so the block state follows here just as in
        // removeItem.
        this.setItem(0, ItemStack.EMPTY);
        return book;
    }

    /**
     * Puts the book on the lectern. Once the lectern is in a level, the block's has-book state
     * follows the new book.
     */
    @Override
    public void setItem(int slot, ItemStack stack) {
        if (slot != 0) {
            // Writes to any other slot are dropped without error.
            return;
        }
        this.lectern.setBook(stack);
        Level level = this.lectern.getLevel();
        // A lectern not yet in a level only stores the book; its block state is left as it is.
        if (level != null) {
            // hasBook is read after setBook, so the state matches the new book; setting EMPTY
            // gives false.
            LecternBlock.resetBookState(null, level, this.lectern.getBlockPos(), this.lectern.getBlockState(), this.lectern.hasBook());
        }
    }

    @Override
    public int getMaxStackSize() {
        // 1 unless setMaxStackSize changed it.
        return this.maxStack;
    }

    @Override
    public void setChanged() {
        // Marks the lectern block entity itself as changed, since this wrapper holds no item state
        // of its own.
        this.lectern.setChanged();
    }

    /**
     * The menu closes once the player walks away or the book is gone.
     */
    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this.lectern, player) && this.lectern.hasBook();
    }

    @Override
    public void clearContent() {
        // Clearing the only slot removes the book through setItem.
        this.setItem(0, ItemStack.EMPTY);
    }

    @Override
    public List<ItemStack> getContents() {
        // List.of gives an unmodifiable list, so changes must go through setItem, not through this
        // list.
        return List.of(this.getItem(0));
    }

    @Override
    public void onOpen(CraftHumanEntity who) {
        this.transaction.add(who);
    }

    @Override
    public void onClose(CraftHumanEntity who) {
        // ArrayList.remove(Object) drops the first equal entry; a viewer not in the list is
        // ignored.
        this.transaction.remove(who);
    }

    @Override
    public List<HumanEntity> getViewers() {
        // The live list, not a copy, so later opens and closes show in it.
        return this.transaction;
    }

    /**
     * The lectern's Bukkit block state, or null while the lectern has no level.
     */
    @Override
    public InventoryHolder getOwner() {
        return InventoryOwner.get(this.lectern.getLevel(), this.lectern.getBlockPos());
    }

    @Override
    public void setMaxStackSize(int size) {
        // Stored as given with no bounds check; getMaxStackSize is the only reader here.
        this.maxStack = size;
    }

    /**
     * Returns null while the lectern has no level. The coordinates are the block's integer corner.
     */
    @Override
    public Location getLocation() {
        Level level = this.lectern.getLevel();
        if (level == null) {
            return null;
        }
        return new Location(level.getWorld(), this.lectern.getBlockPos().getX(), this.lectern.getBlockPos().getY(), this.lectern.getBlockPos().getZ());
    }
}
