/*
 * Adds a teleport cause to every TeleportTransition, which is read and written through the
 * ContextTeleportTransition accessors.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.portal;

import com.dorteza.silkard.injected.world.level.portal.ContextTeleportTransition;

import net.minecraft.world.level.portal.TeleportTransition;

import org.bukkit.event.player.PlayerTeleportEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(TeleportTransition.class)
public class MixinTeleportTransition implements ContextTeleportTransition {

    @Unique
    private PlayerTeleportEvent.TeleportCause silkard$cause = PlayerTeleportEvent.TeleportCause.UNKNOWN;

    @Override
    public PlayerTeleportEvent.TeleportCause silkard$cause() {
        return silkard$cause;
    }

    @Override
    public void silkard$cause(PlayerTeleportEvent.TeleportCause cause) {
        // A null argument is ignored, so the cause stays UNKNOWN or its last non-null value, and
        // the getter never hands back null.
        if (cause != null) {
            silkard$cause = cause;
        }
    }
}
