// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.commands;

import com.dorteza.silkard.injected.commands.ContextCommandSource;

import net.minecraft.network.chat.Component;

public interface CommandSource extends ContextCommandSource {
    void sendSystemMessage(Component component);
    boolean acceptsSuccess();
    boolean acceptsFailure();
    boolean shouldInformAdmins();
}
