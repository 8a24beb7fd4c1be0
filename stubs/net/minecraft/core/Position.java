// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core;

public interface Position {
    double x();
    double y();
    double z();
}
