// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util;

public class ModCheck {
    public boolean shouldReportAsModified() { return false; }
}
