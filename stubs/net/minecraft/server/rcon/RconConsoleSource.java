// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.rcon;

import com.dorteza.silkard.injected.server.rcon.ContextRconConsoleSource;
import net.minecraft.commands.CommandSource;

public abstract class RconConsoleSource implements CommandSource, ContextRconConsoleSource {
    public void prepareForCommand() {}
    /**
     * Null here; Minecraft returns the output gathered since prepareForCommand.
     */
    public String getCommandResponse() { return null; }
    public net.minecraft.commands.CommandSourceStack createCommandSourceStack() { return null; }
}
