// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.damagesource;

import com.dorteza.silkard.injected.world.damagesource.ContextDamageSource;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource implements ContextDamageSource {
    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity, Vec3 damageSourcePosition) {}
    /**
     * Null here; Minecraft returns the causing entity.
     */
    public Entity getEntity() { return null; }
}
