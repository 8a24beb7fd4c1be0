// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level;

public class ServerExplosion implements Explosion {
    @Override public BlockInteraction getBlockInteraction() { return null; }
    /**
     * Always 0 here; Minecraft returns the radius passed to the constructor, which this stub
     * ignores.
     */
    @Override public float radius() { return 0; }
    public ServerExplosion(net.minecraft.server.level.ServerLevel level, net.minecraft.world.entity.Entity source, net.minecraft.world.damagesource.DamageSource damageSource, ExplosionDamageCalculator damageCalculator, net.minecraft.world.phys.Vec3 center, float radius, boolean fire, BlockInteraction blockInteraction) {}
}
