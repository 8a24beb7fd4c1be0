/*
 * Replaces the baby spawn at the end of the fox breed goal with a Bukkit-aware spawn. The two
 * parents come from the goal through ContextBreedGoal. An EntityBreedEvent is fired with the baby,
 * both parents, the breeding player and the mother's breed item. If the event is cancelled, the
 * baby is never added to the level; otherwise it is added with the BREEDING spawn reason.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.animal.fox;

import com.dorteza.silkard.injected.world.entity.ai.goal.ContextBreedGoal;
import com.dorteza.silkard.injected.world.entity.animal.ContextAnimal;
import com.dorteza.silkard.injected.world.level.ContextServerLevelAccessor;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.fox.Fox;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net.minecraft.world.entity.animal.fox.Fox$FoxBreedGoal")
public class MixinFoxBreedGoal {

    @Redirect(method = "breed", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;addFreshEntityWithPassengers(Lnet/minecraft/world/entity/Entity;)V"))
    private void silkard$spawnBaby(ServerLevel instance, Entity baby) {
        ContextBreedGoal context = (ContextBreedGoal)this;

        Animal mother = context.silkard$animal();
        Animal father = context.silkard$partner();

        // Bukkit start
        ServerPlayer breeder = mother.getLoveCause();
        // Credits breeding to the mother's love cause first and falls back to the father's, so
        // either parent fed by a player yields a breeder. The breeder may still be null.
        if (breeder == null) {
            breeder = father.getLoveCause();
        }
        // nextInt(7) yields 0 to 6, so the experience passed to the event ranges from 1 to 7.
        int experience = mother.getRandom().nextInt(7) + 1;
        EntityBreedEvent entityBreedEvent = CraftEventFactory.callEntityBreedEvent((Fox) baby, mother, father, breeder, ((ContextAnimal)mother).getBreedItem(), experience);
        if (entityBreedEvent.isCancelled()) {
            // Returning without the spawn call leaves the baby unadded, so no fox is born.
            return;
        }
        // Bukkit end

        ((ContextServerLevelAccessor)instance).addFreshEntityWithPassengers(baby, CreatureSpawnEvent.SpawnReason.BREEDING); // Bukkit
    }
}
