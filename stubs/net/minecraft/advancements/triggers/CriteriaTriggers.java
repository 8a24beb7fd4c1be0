// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.advancements.triggers;

public class CriteriaTriggers {
    public static final ChangeDimensionTrigger CHANGED_DIMENSION = new ChangeDimensionTrigger();
    public static final DistanceTrigger NETHER_TRAVEL = new DistanceTrigger();
}
