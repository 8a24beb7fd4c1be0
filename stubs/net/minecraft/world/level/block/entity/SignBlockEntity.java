// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    public SignBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }
    /**
     * Null here; Minecraft returns that side's text, never null.
     */
    public SignText getText(SignTextSlot slot) { return null; }
    public boolean setText(SignText text, SignTextSlot slot) { return false; }
    public Packet<?> getUpdatePacket() { return null; }
    public boolean playerIsTooFarAwayToEdit(UUID player) { return false; }
    public void setAllowedPlayerEditor(UUID player) {}
}
