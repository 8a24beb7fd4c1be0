package com.dorteza.silkard.injected.world.level;

import com.dorteza.silkard.injected.commands.ContextCommandSource;

/**
 * getBukkitSender comes from ContextCommandSource; MixinBaseCommandBlock overrides it.
 */
public interface ContextBaseCommandBlock extends ContextCommandSource {
}
