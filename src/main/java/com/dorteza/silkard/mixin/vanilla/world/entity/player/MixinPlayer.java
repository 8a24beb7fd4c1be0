/*
 * Adds a per-player flag for sleeping without a bed, which ContextPlayer exposes for reading only.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.player;

import com.dorteza.silkard.injected.world.entity.player.ContextPlayer;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Whether a player counts as sleeping for the night skip without a bed.
 */
@Mixin(Player.class)
public abstract class MixinPlayer implements ContextPlayer {

    /**
     * False for every player until something marks it as sleeping without a bed.
     */
    @Unique private boolean silkard$fauxSleeping;

    @Override
    public boolean silkard$fauxSleeping() {
        // Only reads the flag, which nothing in this mixin sets.
        return this.silkard$fauxSleeping;
    }
}
