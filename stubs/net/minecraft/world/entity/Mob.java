// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

import com.dorteza.silkard.injected.world.entity.ContextMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity implements ContextMob {
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    public LivingEntity getTarget() { return null; }
    public void setTarget(LivingEntity target) {}
    public boolean isNoAi() { return false; }
    public boolean canHoldItem(ItemStack stack) { return false; }
    public void playAmbientSound() {}
    /**
     * Always null here; Minecraft returns null only when the conversion fails.
     */
    public <T extends Mob> T convertTo(EntityType<T> type, ConversionParams params, ConversionParams.AfterConversion<T> afterConversion) { return null; }
    public void setGuaranteedDrop(EquipmentSlot slot) {}
    public void setPersistenceRequired() {}
    public <T extends Mob> T convertTo(EntityType<T> type, ConversionParams params, EntitySpawnReason spawnReason, ConversionParams.AfterConversion<T> afterConversion) { return null; }
}
