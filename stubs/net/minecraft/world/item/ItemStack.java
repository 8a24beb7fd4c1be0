// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item;

import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.component.DataComponentMap;

public final class ItemStack {
    /**
     * Null in this stub; Minecraft's EMPTY is a real empty stack.
     */
    public static final ItemStack EMPTY = null;
    private final Item item;
    private int count;
    private final DataComponentMap components = new DataComponentMap();
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item getItem() { return item; }
    public DataComponentMap getComponents() { return components; }
    public boolean isEnchanted() { return components.values.get("minecraft:enchantments") instanceof Map<?, ?> levels && !levels.isEmpty(); }
    public boolean is(Item item) { return false; }
    /**
     * Always false here, unlike Minecraft, where empty stacks return true.
     */
    public boolean isEmpty() { return false; }
    public int getCount() { return count; }
    /**
     * Count changes are ignored in this stub, unlike Minecraft.
     */
    public void setCount(int count) {}
    public int getMaxStackSize() { return 0; }
    public void grow(int amount) {}
    public void shrink(int amount) {}
    public ItemStack split(int amount) { return null; }
    public <T> T set(net.minecraft.core.component.DataComponentType<T> type, T value) { return null; }
    public ItemStack copy() { return null; }
    public ItemStack copyWithCount(int count) { return null; }
    public <T> Stream<T> getAllOfType(Class<T> type) { return null; }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return false; }
    public <T> T get(net.minecraft.core.component.DataComponentType<T> type) { return null; }
}
