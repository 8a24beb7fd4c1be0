// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.inventory;

import net.minecraft.world.item.Item;
import org.bukkit.Material;

public class CraftItemType {
    /**
     * Null here; CraftBukkit maps the item to its Material.
     */
    public static Material minecraftToBukkit(Item item) { return null; }
}
