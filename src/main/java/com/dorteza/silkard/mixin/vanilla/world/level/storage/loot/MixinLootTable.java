/*
 * Routes container loot filling through a Bukkit LootGenerateEvent, so listeners can cancel or
 * replace the generated items. fill is overwritten to call fillInventory with the plugin flag
 * false. fillInventory builds the loot context, rolls items, fires the event, converts the event's
 * loot back to game stacks, and places them into the available slots. The craftLootTable field is
 * stored and returned through the two silkard$craftLootTable accessors.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.storage.loot;

import com.dorteza.silkard.injected.world.level.storage.loot.ContextLootTable;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;

import org.bukkit.craftbukkit.CraftLootTable;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.event.world.LootGenerateEvent;
import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(LootTable.class)
public class MixinLootTable implements ContextLootTable {

    @Shadow @Final private static Logger LOGGER;
    @Shadow private Optional<Identifier> randomSequence;
    @Unique public CraftLootTable craftLootTable;

    @Shadow private List<Integer> getAvailableSlots(Container inventory, RandomSource random)
    {
        throw new AssertionError();
    }

    @Shadow private void shuffleAndSplitItems(ObjectArrayList<ItemStack> items, int maxSize, RandomSource random)
    {
        throw new AssertionError();
    }

    @Shadow private ObjectArrayList<ItemStack> getRandomItems(LootContext context)
    {
        throw new AssertionError();
    }

    @Overwrite
    public void fill(Container container, LootParams params, long optionalRandomSeed) 
    {
        fillInventory(container, params, optionalRandomSeed, false);
    }

    @Override
    public void fillInventory(Container container, LootParams params, long optionalRandomSeed, boolean plugin)
    {
        // The context is built from the optional seed and this table's random sequence. Its random
        // source is reused later for slot selection and splitting.
        LootContext lootContext = new LootContext.Builder(params).withOptionalRandomSeed(optionalRandomSeed).create(this.randomSequence);

        ObjectArrayList<ItemStack> itemStacks = getRandomItems(lootContext);

        RandomSource randomSource = lootContext.getRandom();

        LootGenerateEvent event = CraftEventFactory.callLootGenerateEvent(container, ((LootTable) (Object) this), lootContext, itemStacks, plugin);
        // A cancelled event leaves the container untouched, since nothing is written before this
        // point.
        if (event.isCancelled()) return;

        // The event's loot list replaces the rolled items entirely, so additions or removals by
        // listeners take effect, and each entry becomes a game stack copy.
        itemStacks = event.getLoot().stream()
                          .map(CraftItemStack::asNMSCopy)
                          .collect(ObjectArrayList.toList());

        List<Integer> availableSlots = this.getAvailableSlots(container, randomSource);
        // Splitting is bounded by the count of available slots found just above.
        shuffleAndSplitItems(itemStacks, availableSlots.size(), randomSource);

        for (ItemStack itemStack : itemStacks) {
            // Each stack, empty ones included, takes the last remaining slot, and once slots run
            // out the rest are dropped with a warning. Example: three stacks and two slots fill
            // two slots, then warn on the third.
            if (availableSlots.isEmpty()) {
                LOGGER.warn("Tried to over-fill a container");
                return;
            }

            if (itemStack.isEmpty()) container.setItem(availableSlots.remove(availableSlots.size() - 1), ItemStack.EMPTY);
            else container.setItem(availableSlots.remove(availableSlots.size() - 1), itemStack);
        }
    }

    @Override
    public CraftLootTable silkard$craftLootTable() {
        return craftLootTable;
    }

    @Override
    public void silkard$craftLootTable(CraftLootTable craftLootTable) {
        this.craftLootTable = craftLootTable;
    }
}
