// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.decoration;

import com.dorteza.silkard.injected.world.entity.decoration.ContextArmorStand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity implements ContextArmorStand {
    public ArmorStand(EntityType<? extends ArmorStand> type, Level level) { super(type, level); }
}
