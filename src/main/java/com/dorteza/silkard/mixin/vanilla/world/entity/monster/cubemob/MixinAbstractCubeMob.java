/*
 * Replaces cube mob removal so splitting on death goes through Bukkit. A CubeMobSplitEvent may
 * cancel the split or change how many children are made. An EntityTransformEvent may then veto the
 * whole batch, and the remaining children are added with the SLIME_SPLIT spawn reason. Every path
 * ends by removing the parent through super.remove.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.monster.cubemob;

import com.dorteza.silkard.injected.world.level.ContextLevelWriter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.ConversionType;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.cubemob.AbstractCubeMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CubeMobSplitEvent;
import org.bukkit.event.entity.EntityTransformEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(AbstractCubeMob.class)
public abstract class MixinAbstractCubeMob extends AgeableMob {

    /**
     * Needed so the mixin can extend AgeableMob and reach its remove through super.
     */
    protected MixinAbstractCubeMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    @Shadow
    protected abstract int getSplitCount();

    @Shadow
    protected abstract void setUpSplitCube(AbstractCubeMob slime, int size, float offsetX, float offsetZ);

    // Fires split and transform events before spawning the smaller cubes.
    @Overwrite
    public void remove(RemovalReason removalReason) {
        AbstractCubeMob self = ((AbstractCubeMob) (Object) this);
        int size = self.getSize();
        // Splitting happens only on the server, only when size is above 1 and only while the mob
        // is dying; size 4 gives children of size 2, while size 1 gives none.
        if (!self.level().isClientSide() && size > 1 && self.isDeadOrDying()) {
            float halfWidth = self.getDimensions(self.getPose()).width() / 2.0F;
            int newSize = size / 2;
            int count = this.getSplitCount();
            PlayerTeam team = self.getTeam();

            CubeMobSplitEvent event = new CubeMobSplitEvent((org.bukkit.entity.AbstractCubeMob) self.getBukkitEntity(), count);
            this.level().getCraftServer().getPluginManager().callEvent(event);
            // Cancellation, or a count of zero or less, removes the parent with no children.
            if (event.isCancelled() || event.getCount() <= 0) {
                super.remove(removalReason);
                return;
            }
            count = event.getCount();

            // Children are collected first and only added to the level once the transform event
            // passes.
            List<LivingEntity> slimes = new ArrayList<>(newSize);

            for (int index = 0; index < count; index++) {
                // Places children on a two-wide grid in units of halfWidth: index 0 at
                // (-0.5,-0.5), 1 at (0.5,-0.5), 2 at (-0.5,0.5), 3 at (0.5,0.5), and index 4
                // starts a new Z row at (-0.5,1.5).
                float offsetX = ((float) (index % 2) - 0.5F) * halfWidth;
                float offsetZ = ((float) (index / 2) - 0.5F) * halfWidth;
                // Each child has the parent's type, and setUpSplitCube applies the halved size and
                // offsets; a null conversion result is skipped.
                @SuppressWarnings("unchecked") AbstractCubeMob entity = (AbstractCubeMob) self.convertTo(self.getType(), new ConversionParams(ConversionType.SPLIT_ON_DEATH, false, false, team), EntitySpawnReason.TRIGGERED,
                        ent -> this.setUpSplitCube((AbstractCubeMob)ent, newSize, offsetX, offsetZ), null, null);

                if (entity != null) {
                    slimes.add(entity);
                }
            }

            // A cancelled transform discards every collected child.
            if (CraftEventFactory.callEntityTransformEvent(self, slimes, EntityTransformEvent.TransformReason.SPLIT).isCancelled()) {
                super.remove(removalReason);
                return;
            }

            for (LivingEntity livingEntity : slimes) {
                ((ContextLevelWriter)self.level()).addFreshEntity(livingEntity, CreatureSpawnEvent.SpawnReason.SLIME_SPLIT);
            }
        }

        super.remove(removalReason);
    }
}
