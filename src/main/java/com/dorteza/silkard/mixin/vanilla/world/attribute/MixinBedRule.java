/*
 * Turns a bed rule into the Bukkit bed-enter result that explains why sleeping failed, and
 * attaches that result to the sleeping problem the rule produces.
 */
package com.dorteza.silkard.mixin.vanilla.world.attribute;

import com.dorteza.silkard.injected.world.attribute.ContextBedRule;
import com.dorteza.silkard.injected.world.entity.player.ContextPlayerBedSleepingProblem;

import net.minecraft.world.attribute.BedRule;
import net.minecraft.world.entity.player.Player;

import org.bukkit.event.player.PlayerBedEnterEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

@Mixin(BedRule.class)
public class MixinBedRule implements ContextBedRule {

    /**
     * When non-null, bukkit() returns this value as is and skips the derivation from the rule's
     * flags.
     */
    @Unique
    private PlayerBedEnterEvent.BedEnterResult silkard$bukkit;

    @Override
    public PlayerBedEnterEvent.BedEnterResult bukkit() {
        if (this.silkard$bukkit != null) {
            return this.silkard$bukkit;
        }
        BedRule self = (BedRule) (Object) this;
        // A rule that destroys the bed on use or on leave gives NOT_POSSIBLE_HERE; otherwise
        // WHEN_DARK gives NOT_POSSIBLE_NOW and any other sleep rule gives OTHER_PROBLEM.
        return !self.destroyOnUse() && !self.destroyOnLeave() ? ((self.canSleep() == BedRule.Rule.WHEN_DARK) ? PlayerBedEnterEvent.BedEnterResult.NOT_POSSIBLE_NOW : PlayerBedEnterEvent.BedEnterResult.OTHER_PROBLEM) : PlayerBedEnterEvent.BedEnterResult.NOT_POSSIBLE_HERE;
    }

    @Overwrite
    public Player.BedSleepingProblem asProblem() {
        BedRule self = (BedRule) (Object) this;
        // An absent error message becomes a null message.
        Player.BedSleepingProblem problem = new Player.BedSleepingProblem(self.errorMessage().orElse(null));
        ((ContextPlayerBedSleepingProblem) problem).silkard$setBukkit(this.bukkit());
        return problem;
    }
}
