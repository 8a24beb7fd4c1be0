// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core;

import java.util.AbstractList;

public class NonNullList<E> extends AbstractList<E> {
    /**
     * withSize gives null and the list is always empty, unlike Minecraft's filled list.
     */
    public static <E> NonNullList<E> withSize(int size, E defaultValue) { return null; }
    public E get(int index) { return null; }
    public int size() { return 0; }
}
