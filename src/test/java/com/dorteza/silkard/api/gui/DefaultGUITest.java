/*
 * Checks that a DefaultGUI keeps items by slot, hands out a read-only list with one entry per slot
 * of its type, and keeps an inventory it has already opened for a player in step with later slot
 * changes.
 */
package com.dorteza.silkard.api.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dorteza.silkard.FakeSender;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class DefaultGUITest {

    @Test
    void holdsItemsAndOpensForAPlayer() {
        // Every later Bukkit call in this test runs against this fresh CraftServer.
        Bukkit.setServer(new CraftServer());
        DefaultGUI gui = new DefaultGUI(GUIType.THREE_ROWS, "Shop");
        GUIItem item = new GUIItem(new ItemStack(Material.STONE));
        gui.setItem(4, item);
        assertSame(item, gui.getItem(4));

        List<GUIItem> items = gui.getItems();
        // THREE_ROWS gives 27 slots (3 rows of 9), so the list has an entry for every slot, set or
        // not.
        assertEquals(27, items.size());
        assertSame(item, items.get(4));
        assertThrows(UnsupportedOperationException.class, () -> items.set(0, item));

        FakeSender player = new FakeSender(true);
        gui.openGUI(player.as(Player.class));
        Inventory opened = player.opened.getFirst();
        assertEquals(27, opened.getSize());
        assertSame(item.getItemStack(), opened.getItem(4));
        // Clearing the slot after opening must also empty the inventory the player already has, so
        // the GUI stays linked to what it opened.
        gui.setItem(4, null);
        assertNull(opened.getItem(4));
    }
}
