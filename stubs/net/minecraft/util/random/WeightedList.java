// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util.random;

public final class WeightedList<E> {
    public static <E> WeightedList<E> of() { return new WeightedList<>(); }
}
