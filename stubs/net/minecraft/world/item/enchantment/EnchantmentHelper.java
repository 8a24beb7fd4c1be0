// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /**
     * Returns 0 here; Minecraft starts from the given experience.
     */
    public static int processBlockExperience(ServerLevel level, ItemStack tool, int experience) { return 0; }
}
