// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    /**
     * Null here, unlike Minecraft.
     */
    public static final Holder<Attribute> MAX_HEALTH = null;
}
