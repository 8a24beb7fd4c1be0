// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.level;

import net.minecraft.world.entity.HumanoidArm;

public class ClientInformation {
    /**
     * Null here, unlike Minecraft.
     */
    public String language() { return null; }
    public HumanoidArm mainHand() { return null; }
}
