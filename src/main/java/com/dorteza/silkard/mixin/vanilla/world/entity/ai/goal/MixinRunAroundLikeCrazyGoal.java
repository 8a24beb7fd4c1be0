/*
 * Runs the untamed horse's rider-bucking tick so that a tame event fires before the horse accepts
 * a rider. A try happens on average once per adjusted 50 ticks. A win needs a random roll below
 * the current temper and an event nobody cancels. Any other outcome with a player aboard raises
 * temper by 5. Every failed try with a rider throws the riders off and angers the horse.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.ai.goal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RunAroundLikeCrazyGoal;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.player.Player;

import org.bukkit.craftbukkit.entity.CraftHumanEntity;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(RunAroundLikeCrazyGoal.class)
public abstract class MixinRunAroundLikeCrazyGoal extends Goal {

    @Shadow private AbstractHorse horse;

    /**
     * Fires the tame event before an untamed horse accepts its rider.
     */
    @Override
    @Overwrite
    public void tick() {
        if (!this.horse.isTamed() && this.horse.getRandom().nextInt(this.adjustedTickDelay(50)) == 0) {
            Entity passenger = this.horse.getFirstPassenger();
            if (passenger == null) {
                return;
            }

            if (passenger instanceof Player) {
                Player player = (Player)passenger;
                int temper = this.horse.getTemper();
                int maxTemper = this.horse.getMaxTemper();
                // A zero max temper skips the roll, since nextInt needs a positive bound. With a
                // max of 100 and a temper of 40, rolls 0 to 39 win, a 40 percent chance.
                if (maxTemper > 0 && this.horse.getRandom().nextInt(maxTemper) < temper) {
                    // Only tame if the roll wins and the event is not cancelled
                    if (!CraftEventFactory.callEntityTameEvent(horse, ((CraftHumanEntity) horse.getBukkitEntity().getPassenger()).getHandle()).isCancelled()) {
                        this.horse.tameWithName(player);
                        return;
                    }
                }

                this.horse.modifyTemper(5);
            }

            this.horse.ejectPassengers();
            this.horse.makeMad();
            this.horse.level().broadcastEntityEvent(this.horse, (byte)6);
        }

    }
}
