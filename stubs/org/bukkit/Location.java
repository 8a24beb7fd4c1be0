// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit;

/**
 * Holds a world, x, y and z coordinates, and a yaw and pitch that default to zero; clone gives a
 * shallow copy sharing the same world.
 */
public class Location implements Cloneable {
    private World world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    public Location(World world, double x, double y, double z) { this(world, x, y, z, 0F, 0F); }
    public Location(World world, double x, double y, double z, float yaw, float pitch) { this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
    public World getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYaw() { return yaw; }
    public float getPitch() { return pitch; }
    public void setX(double x) { this.x = x; }
    public void setY(double y) { this.y = y; }
    public void setZ(double z) { this.z = z; }
    public void setYaw(float yaw) { this.yaw = yaw; }
    public void setPitch(float pitch) { this.pitch = pitch; }
    @Override public Location clone() { try { return (Location) super.clone(); } catch (CloneNotSupportedException e) { throw new AssertionError(e); } }
}
