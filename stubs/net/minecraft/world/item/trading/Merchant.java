// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.trading;

import com.dorteza.silkard.injected.world.item.trading.ContextMerchant;
import net.minecraft.world.entity.player.Player;

public interface Merchant extends ContextMerchant {
    default Player getTradingPlayer() { return null; }
}
