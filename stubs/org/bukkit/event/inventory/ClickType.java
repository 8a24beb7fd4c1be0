// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.inventory;

/**
 * Lacks Bukkit's WINDOW_BORDER_LEFT, WINDOW_BORDER_RIGHT and CREATIVE constants.
 */
public enum ClickType {
    LEFT, SHIFT_LEFT, RIGHT, SHIFT_RIGHT, MIDDLE, NUMBER_KEY, DOUBLE_CLICK, DROP, CONTROL_DROP, SWAP_OFFHAND, UNKNOWN
}
