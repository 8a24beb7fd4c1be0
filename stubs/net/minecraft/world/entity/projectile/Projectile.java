// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.projectile;

import com.dorteza.silkard.injected.world.entity.projectile.ContextProjectile;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity implements ContextProjectile {
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
}
