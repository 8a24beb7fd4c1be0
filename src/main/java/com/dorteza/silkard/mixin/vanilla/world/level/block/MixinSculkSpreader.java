/*
 * Adds a level field to every sculk spreader, so its block spread events can name the level they
 * happen in.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.dorteza.silkard.injected.world.level.block.ContextSculkSpreader;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SculkSpreader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Holds the level of the catalyst that owns this spreader, for its block spread events.
 */
@Mixin(SculkSpreader.class)
public class MixinSculkSpreader implements ContextSculkSpreader {

    /**
     * Null until the owning catalyst's listener passes its level on.
     */
    @Unique
    private Level silkard$level;

    /**
     * Replaces any earlier level. Passing null returns the spreader to its unset state.
     */
    @Override
    public void silkard$setLevel(Level level) {
        this.silkard$level = level;
    }
}
