// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.damagesource;

import com.dorteza.silkard.injected.world.damagesource.ContextDamageSources;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSources implements ContextDamageSources {
    /**
     * These factories return null here, unlike Minecraft, which builds a DamageSource.
     */
    public DamageSource source(ResourceKey<DamageType> key) { return null; }
    public DamageSource source(ResourceKey<DamageType> key, Entity directEntity, Entity causingEntity) { return null; }
    public DamageSource badRespawnPointExplosion(Vec3 position) { return null; }
    public DamageSource genericKill() { return null; }
    public DamageSource playerAttack(net.minecraft.world.entity.player.Player player) { return null; }
}
