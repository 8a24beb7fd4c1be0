// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block;

import com.dorteza.silkard.injected.world.level.block.ContextMultifaceSpreader;

public class MultifaceSpreader implements ContextMultifaceSpreader {
    public record SpreadPos() {}
    public interface SpreadPredicate {}
}
