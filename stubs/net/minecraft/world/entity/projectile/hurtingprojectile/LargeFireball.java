// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LargeFireball extends AbstractHurtingProjectile {
    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) { super(type, level); }
}
