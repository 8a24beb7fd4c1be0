// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block;

public class DoubleBlockCombiner {
    public interface NeighborCombineResult<S> { <T> T apply(Combiner<? super S, T> combiner); }
    public interface Combiner<S, T> {
        T acceptDouble(S first, S second);
        T acceptSingle(S single);
        T acceptNone();
    }
}
