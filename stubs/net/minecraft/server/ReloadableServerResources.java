// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server;

import net.minecraft.commands.Commands;

public class ReloadableServerResources {
    public Commands getCommands() { return null; }
}
