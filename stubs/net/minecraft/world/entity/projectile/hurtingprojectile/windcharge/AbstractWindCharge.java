// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.projectile.hurtingprojectile.windcharge;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.hurtingprojectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;

public abstract class AbstractWindCharge extends AbstractHurtingProjectile {
    protected AbstractWindCharge(EntityType<? extends AbstractWindCharge> type, Level level) { super(type, level); }
}
