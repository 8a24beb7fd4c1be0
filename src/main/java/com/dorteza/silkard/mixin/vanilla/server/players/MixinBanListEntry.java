/*
 * Mixes the ContextBanListEntry interface into BanListEntry so that any ban entry can be cast to
 * that type.
 */
package com.dorteza.silkard.mixin.vanilla.server.players;

import com.dorteza.silkard.injected.server.players.ContextBanListEntry;

import net.minecraft.server.players.BanListEntry;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(BanListEntry.class)
public class MixinBanListEntry implements ContextBanListEntry {
}
