// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.decoration;

import com.dorteza.silkard.injected.world.entity.decoration.ContextItemFrame;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemFrame extends Entity implements ContextItemFrame {
    /**
     * Null here, and getPos returns null, unlike Minecraft.
     */
    public static final EntityDataAccessor<ItemStack> DATA_ITEM = null;
    public ItemFrame(EntityType<? extends ItemFrame> type, Level level) { super(type, level); }
    public SoundEvent getAddItemSound() { return null; }
    public BlockPos getPos() { return null; }
}
