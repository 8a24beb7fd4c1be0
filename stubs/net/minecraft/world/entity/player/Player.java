// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.player;

import com.dorteza.silkard.injected.world.entity.player.ContextPlayer;
import com.dorteza.silkard.injected.world.entity.player.ContextPlayerBedSleepingProblem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity implements ContextPlayer {
    protected Player(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    /**
     * Null here, as are getAbilities and nameAndId.
     */
    public Inventory getInventory() { return null; }
    public record BedSleepingProblem(Component message) implements ContextPlayerBedSleepingProblem {
        /**
         * Built with a null message here.
         */
        public static final BedSleepingProblem OTHER_PROBLEM = new BedSleepingProblem(null);
    }
    public boolean isTextFilteringEnabled() { return false; }
    protected Player(Level level, com.mojang.authlib.GameProfile gameProfile) { super(null, level); }
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;
    protected net.minecraft.world.food.FoodData foodData;
    public net.minecraft.world.inventory.AbstractContainerMenu containerMenu;
    public net.minecraft.world.inventory.InventoryMenu inventoryMenu;
    /**
     * Awards nothing; experience fields stay unchanged.
     */
    public void giveExperiencePoints(int points) {}
    public Abilities getAbilities() { return null; }
    public boolean isSleepingLongEnough() { return false; }
    public boolean preventsBlockDrops() { return false; }
    public boolean hasCorrectToolForDrops(net.minecraft.world.level.block.state.BlockState state) { return false; }
    public net.minecraft.server.players.NameAndId nameAndId() { return null; }
}
