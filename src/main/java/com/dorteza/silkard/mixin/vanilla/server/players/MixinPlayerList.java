/*
 * Gives PlayerList a way to resend recipe books to everyone online: it walks the private player
 * list and asks each player's recipe book to send its initial state again.
 */
package com.dorteza.silkard.mixin.vanilla.server.players;

import com.dorteza.silkard.injected.server.players.ContextPlayerList;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(PlayerList.class)
public abstract class MixinPlayerList implements ContextPlayerList {

    @Shadow @Final private List<ServerPlayer> players;

    /**
     * Each player gets the whole recipe book again, so recipes that plugins added or removed show
     * up at once.
     */
    @Override
    public void reloadRecipes() {
        // Only players in the list at call time are covered; an empty list sends nothing.
        for (ServerPlayer player : this.players) {
            player.getRecipeBook().sendInitialRecipeBook(player);
        }
    }
}
