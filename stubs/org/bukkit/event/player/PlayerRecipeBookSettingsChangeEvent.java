// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

/**
 * Not an event here, and RecipeBookType lacks Bukkit's SMOKER.
 */
public class PlayerRecipeBookSettingsChangeEvent {
    public enum RecipeBookType { CRAFTING, FURNACE, BLAST_FURNACE }
}
