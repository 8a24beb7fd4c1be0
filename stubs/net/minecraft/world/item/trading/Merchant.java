// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.trading;

import com.dorteza.silkard.injected.world.item.trading.ContextMerchant;

public interface Merchant extends ContextMerchant {
}
