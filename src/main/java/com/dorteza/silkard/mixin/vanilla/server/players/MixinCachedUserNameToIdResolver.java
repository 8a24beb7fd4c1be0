/*
 * Redirects the profile lookup inside CachedUserNameToIdResolver.get(String) so the repository is
 * queried with the name that was passed to get itself, rather than with the name argument that get
 * prepared for its own lookup call.
 */
package com.dorteza.silkard.mixin.vanilla.server.players;

import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.authlib.GameProfileRepository;

import java.util.Optional;

import net.minecraft.server.players.CachedUserNameToIdResolver;
import net.minecraft.server.players.NameAndId;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(CachedUserNameToIdResolver.class)
public class MixinCachedUserNameToIdResolver {

    /**
     * Shadow stub bound to the target's private lookup method; once the mixin is applied, calls
     * reach the real method and this body is never run.
     */
    @Shadow
    private Optional<NameAndId> lookupGameProfile(GameProfileRepository repo, String name) {
        throw new AssertionError();
    }

    @Redirect(method = "get(Ljava/lang/String;)Ljava/util/Optional;", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/players/CachedUserNameToIdResolver;lookupGameProfile(Lcom/mojang/authlib/GameProfileRepository;Ljava/lang/String;)Ljava/util/Optional;"))
    private Optional<NameAndId> silkard$lookupGameProfile(CachedUserNameToIdResolver self, GameProfileRepository repo, String lookupName, @Local(argsOnly = true) String pPlayerName) {
        // The lookupName built at the call site is discarded; @Local with argsOnly captures get's
        // own String parameter, so the repository receives that parameter unchanged.
        return this.lookupGameProfile(repo, pPlayerName);
    }
}
