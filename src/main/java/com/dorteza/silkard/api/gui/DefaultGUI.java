/*
 * Wrapper around one GUI built from a type and a name, passing slot reads, slot writes and opening
 * through to it.
 */
package com.dorteza.silkard.api.gui;

import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;

public class DefaultGUI {

    GUI gui;

    public DefaultGUI(GUIType type, String name) {
        this.gui = new GUI(type, name);
    }

    public final GUIItem getItem(int slot) {
        return gui.getItem(slot);
    }

    public final void setItem(int slot, GUIItem item) {
        gui.setItem(slot, item);
    }

    public final List<GUIItem> getItems() {
        // Stream.toList returns an unmodifiable list, so callers must change slots through
        // setItem.
        return Arrays.stream(gui.items).toList();
    }

    public GUI getGUI() {
        return this.gui;
    }

    public void openGUI(Player p) {
        getGUI().openGUI(p);
    }
}
