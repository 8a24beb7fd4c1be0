// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x;
    public final double y;
    public final double z;
    public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * These return null or 0; Minecraft computes them from x, y and z.
     */
    public Vec3 add(Vec3 vec) { return null; }
    public static Vec3 atCenterOf(net.minecraft.core.BlockPos pos) { return null; }
    public double lengthSqr() { return 0; }
    public double length() { return 0; }
    public Vec3 normalize() { return null; }
    public Vec3 scale(double factor) { return null; }
}
