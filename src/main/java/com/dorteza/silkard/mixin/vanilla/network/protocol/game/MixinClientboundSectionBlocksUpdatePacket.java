/*
 * Lets the block-state array of a section block update packet be replaced after construction. The
 * Mutable annotation allows the assignment to the final shadowed field.
 */
package com.dorteza.silkard.mixin.vanilla.network.protocol.game;

import com.dorteza.silkard.injected.network.protocol.game.ContextClientboundSectionBlocksUpdatePacket;

import net.minecraft.network.protocol.game.ClientboundSectionBlocksUpdatePacket;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ClientboundSectionBlocksUpdatePacket.class)
public class MixinClientboundSectionBlocksUpdatePacket implements ContextClientboundSectionBlocksUpdatePacket {

    @Shadow
    @Final
    @Mutable
    private BlockState[] states;

    @Override
    public void putbukkitExtra(BlockState[] blockStates) {
        // The given array is stored as it is, so any later changes the caller makes to that array
        // also show in this packet.
        this.states = blockStates;
    }
}
