// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util;

public interface RandomSource {
    long nextLong();
    int nextInt(int bound);
    double nextDouble();
    double triangle(double mode, double deviation);
    float nextFloat();
}
