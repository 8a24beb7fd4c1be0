/*
 * Makes villager employment fire a career change event before the villager takes the profession
 * offered by its job site. A cancelled event leaves the villager data untouched. Otherwise the
 * profession the event ends up holding, which listeners may have swapped, is written and the brain
 * rebuilt.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.ai.behavior;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.behavior.AssignProfessionFromJobSite;
import net.minecraft.world.entity.npc.villager.Villager;

import org.bukkit.craftbukkit.entity.CraftVillager;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.VillagerCareerChangeEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(AssignProfessionFromJobSite.class)
public class MixinAssignProfessionFromJobSite {

    /**
     * Fires the career change event before the villager takes the job site's profession.
     */
    @Overwrite
    private static void lambda$create$6(Villager body, ServerLevel level, Holder.Reference profession) {

        VillagerCareerChangeEvent event = CraftEventFactory.callVillagerCareerChangeEvent(
                body, CraftVillager.CraftProfession.minecraftHolderToBukkit(profession), VillagerCareerChangeEvent.ChangeReason.EMPLOYED
        );

        // Cancelling skips both the data change and the brain refresh, so the villager keeps its
        // current profession.
        if (event.isCancelled()) {
            return;
        }

        body.setVillagerData(body.getVillagerData().withProfession(CraftVillager.CraftProfession.bukkitToMinecraftHolder(event.getProfession())));
        body.refreshBrain(level);

    }

}
