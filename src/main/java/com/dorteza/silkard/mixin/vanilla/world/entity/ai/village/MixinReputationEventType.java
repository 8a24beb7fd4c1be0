package com.dorteza.silkard.mixin.vanilla.world.entity.ai.village;

import com.dorteza.silkard.injected.world.entity.ai.village.ContextReputationEventType;

import net.minecraft.world.entity.ai.village.ReputationEventType;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Adds ContextReputationEventType's Bukkit reputation events to ReputationEventType and declares
 * nothing itself.
 */
@Mixin(ReputationEventType.class)
public interface MixinReputationEventType extends ContextReputationEventType { }
