/*
 * Gives the sculk catalyst listener a level field and passes each level it receives on to its
 * SculkSpreader through ContextSculkSpreader, so listener and spreader hold the same level.
 * silkard$level returns null until silkard$setLevel has been called.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block.entity;

import com.dorteza.silkard.injected.world.level.block.ContextSculkSpreader;
import com.dorteza.silkard.injected.world.level.block.entity.ContextCatalystListener;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SculkSpreader;
import net.minecraft.world.level.block.entity.SculkCatalystBlockEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(SculkCatalystBlockEntity.CatalystListener.class)
public class MixinSculkCatalystBlockEntity$CatalystListener implements ContextCatalystListener {

    @Shadow
    @Final
    private SculkSpreader sculkSpreader;

    @Unique private Level silkard$level;

    @Override
    public Level silkard$level() {
        return silkard$level;
    }

    @Override
    public void silkard$setLevel(Level level) {
        // The field is stored first and then forwarded; the spreader gets exactly the same
        // reference, including null.
        this.silkard$level = level;
        ((ContextSculkSpreader) sculkSpreader).silkard$setLevel(level);
    }
}
