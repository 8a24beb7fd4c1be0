// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.command;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.bukkit.command.CommandSender;

public class CraftBlockCommandSender implements CommandSender {
    /**
     * Messages are dropped and the name is null here, unlike CraftBukkit.
     */
    public CraftBlockCommandSender(CommandSourceStack source, BlockEntity blockEntity) {}
    @Override public void sendMessage(String message) {}
    @Override public String getName() { return null; }
}
