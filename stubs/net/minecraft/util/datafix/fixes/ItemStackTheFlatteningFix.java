// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util.datafix.fixes;

public class ItemStackTheFlatteningFix {
}
