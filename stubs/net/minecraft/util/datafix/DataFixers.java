// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util.datafix;

public class DataFixers {
    public static FileFixer getFileFixer() { return null; }
}
