/*
 * Hooks the brewing stand block entity to expose its private fields and methods through
 * ContextBrewingStand, to track Bukkit viewers and a stack limit, and to replace serverTick
 * entirely. The new tick refuels from slot 4 via BrewingStandFuelEvent. It then advances brewing
 * by the server ticks elapsed since the last call and starts brews via BrewingStartEvent. Finally
 * it updates the bottle block properties. Around doBrew, a head injection computes the results for
 * slots 0–2 and fires BrewEvent. Through a shared local it hands those results to a second
 * injection, which writes them into the slots at doBrew's levelEvent call.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block.entity;

import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.dorteza.silkard.injected.server.ContextMinecraftServer;
import com.dorteza.silkard.injected.world.ContextContainer;
import com.dorteza.silkard.injected.world.level.block.entity.ContextBrewingStand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.component.BrewingFuel;
import net.minecraft.world.item.crafting.BrewingInput;
import net.minecraft.world.item.crafting.BrewingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipePropertySet;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BrewingStandBlock;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.craftbukkit.entity.CraftHumanEntity;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.block.BrewingStartEvent;
import org.bukkit.event.inventory.BrewEvent;
import org.bukkit.event.inventory.BrewingStandFuelEvent;
import org.bukkit.inventory.BrewerInventory;
import org.bukkit.inventory.InventoryHolder;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Bukkit container views and stack cap, plus fuel, brew-start and brew events for the
 * brewing stand.
 */
@Mixin(value = BrewingStandBlockEntity.class, priority = 900)
public abstract class MixinBrewingStandBlockEntity implements ContextBrewingStand {
    @Shadow private boolean[] lastPotionCount;
    @Shadow private NonNullList<ItemStack> items;
    @Shadow @Final private RecipeManager.CachedCheck<BrewingInput, BrewingRecipe> quickCheck;
    @Shadow private int fuel;
    @Shadow private int totalFuel;
    @Shadow private int brewTime;
    @Shadow private int totalBrewTime;
    @Shadow private float speedMultiplier;
    @Shadow private Item ingredient;

    @Shadow protected abstract NonNullList<ItemStack> getItems();
    @Shadow protected abstract int getUses(ServerLevel level, BrewingFuel current);
    @Shadow protected abstract float getSpeedMultiplier(ServerLevel level, BrewingFuel current);

    @Shadow
    private static void doBrew(ServerLevel level, BlockPos pos, BrewingStandBlockEntity brewingStand) {
        throw new AssertionError();
    }

    /**
     * Viewer list for Bukkit: players are added in onOpen and removed in onClose, and getViewers
     * returns this same live list.
     */
    @Unique public List<HumanEntity> transaction = new ArrayList<>();
    /**
     * Stack limit reported by getMaxStackSize; setMaxStackSize replaces it.
     */
    @Unique private int maxStack = 99;
    /**
     * Server tick recorded at the previous serverTick call; 0 means the stand has not ticked yet.
     */
    @Unique private int silkard$lastTick;

    public List<ItemStack> getContents() {
        return this.items;
    }

    public void onOpen(CraftHumanEntity who) {
        this.transaction.add(who);
    }

    public void onClose(CraftHumanEntity who) {
        this.transaction.remove(who);
    }

    public List<HumanEntity> getViewers() {
        return this.transaction;
    }

    public int getMaxStackSize() {
        return this.maxStack;
    }

    public void setMaxStackSize(int size) {
        this.maxStack = size;
    }

    @Override public NonNullList<ItemStack> silkard$items() {
        return this.items;
    }

    @Override public int silkard$brewTime() {
        return brewTime;
    }

    @Override public void silkard$brewTime(int brewTime) {
        this.brewTime = brewTime;
    }

    @Override public int silkard$totalBrewTime() {
        return totalBrewTime;
    }

    @Override public void silkard$totalBrewTime(int totalBrewTime) {
        this.totalBrewTime = totalBrewTime;
    }

    @Override public int silkard$fuel() {
        return fuel;
    }

    @Override public void silkard$fuel(int fuel) {
        this.fuel = fuel;
    }

    @Override public int silkard$totalFuel() {
        return totalFuel;
    }

    @Override public void silkard$totalFuel(int totalFuel) {
        this.totalFuel = totalFuel;
    }

    @Override public float silkard$speedMultiplier() {
        return speedMultiplier;
    }

    @Override public void silkard$speedMultiplier(float speedMultiplier) {
        this.speedMultiplier = speedMultiplier;
    }

    @Override public Item silkard$ingredient() {
        return ingredient;
    }

    @Override public void silkard$ingredient(Item ingredient) {
        this.ingredient = ingredient;
    }

    @Override public boolean[] silkard$lastPotionCount() {
        return lastPotionCount;
    }

    @Override public void silkard$lastPotionCount(boolean[] lastPotionCount) {
        this.lastPotionCount = lastPotionCount;
    }

    /**
     * Slots 0–2 hold the bottles, and each entry is true when its slot is non-empty. serverTick
     * compares the result with lastPotionCount to decide whether the block state needs updating.
     */
    @Override public boolean[] silkard$potionBits() {
        boolean[] actual = new boolean[3];
        for (int i = 0; i < 3; i++) {
            actual[i] = !this.items.get(i).isEmpty();
        }
        return actual;
    }

    @Override public int silkard$lastTick() {
        return this.silkard$lastTick;
    }

    @Override public void silkard$lastTick(int lastTick) {
        this.silkard$lastTick = lastTick;
    }

    /**
     * These bridges let the static serverTick, which only holds the interface, reach protected and
     * private members of the instance.
     */
    @Override public int silkard$getUses(ServerLevel level, BrewingFuel current) {
        return this.getUses(level, current);
    }

    @Override public float silkard$getSpeedMultiplier(ServerLevel level, BrewingFuel current) {
        return this.getSpeedMultiplier(level, current);
    }

    @Override public Optional<RecipeHolder<BrewingRecipe>> silkard$quickCheck(BrewingInput input, ServerLevel level) {
        return this.quickCheck.getRecipeFor(input, level);
    }

    /**
     * Takes over the whole vanilla tick, so every brewing rule that applies is the one written
     * below.
     */
    @Overwrite
    public static void serverTick(ServerLevel level, BlockPos pos, BlockState state, BrewingStandBlockEntity brewingStand) {
        ContextBrewingStand stand = (ContextBrewingStand) brewingStand;
        NonNullList<ItemStack> inventoryItems = stand.silkard$items();
        // Slot 4 is the fuel slot; current is null when the item carries no BREWING_FUEL
        // component.
        ItemStack itemstack = inventoryItems.get(4);
        BrewingFuel current = itemstack.get(DataComponents.BREWING_FUEL);

        // Refuelling is only tried once fuel has run out and the slot holds a fuel item. The event
        // starts with getUses as its fuel power.
        if (stand.silkard$fuel() <= 0 && current != null) {
            BrewingStandFuelEvent fuelEvent = new BrewingStandFuelEvent(CraftBlock.at(level, pos), CraftItemStack.asCraftMirror(itemstack), stand.silkard$getUses(level, current));
            level.getCraftServer().getPluginManager().callEvent(fuelEvent);

            if (fuelEvent.isCancelled()) {
                // A cancelled fuel event ends the whole tick, so brew progress, the lastTick
                // update and the bottle-state update are all skipped this tick.
                return;
            }

            // The plugin-chosen fuel power becomes both the current and the total fuel.
            stand.silkard$fuel(fuelEvent.getFuelPower());
            stand.silkard$totalFuel(stand.silkard$fuel());
            stand.silkard$speedMultiplier(stand.silkard$getSpeedMultiplier(level, current));

            ItemStackTemplate remainder = itemstack.getItem().getCraftingRemainder();
            ItemStack fuelItem = itemstack;
            // The item is only used up when the resulting fuel is positive and the event is
            // consuming. For example, if a listener sets the fuel power to 0, the stack is not
            // shrunk.
            boolean consumed = stand.silkard$fuel() > 0 && fuelEvent.isConsuming();
            if (consumed) itemstack.shrink(1);

            // A consumed item leaves its remainder: if the fuel stack ran out, the remainder takes
            // its slot. Otherwise the remainder is dropped at the stand's position.
            if (consumed && remainder != null) {
                if (itemstack.isEmpty()) {
                    // Otherwise fuelItem is still the same stack, so writing it back into slot 4
                    // leaves the slot pointing at that stack.
                    fuelItem = remainder.create();
                } else {
                    Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), remainder.create());
                }
            }

            inventoryItems.set(4, fuelItem);
            silkard$setChanged(level, pos, state);
        }

        // Advance by the server ticks elapsed since the last call rather than by one.
        int maxTick = ((ContextMinecraftServer) level.getServer()).silkard$currentTick();
        // On the first tick lastTick is 0, so it is treated as the current tick and zero ticks are
        // counted as elapsed.
        int lastTick = stand.silkard$lastTick();
        if (lastTick == 0) {
            lastTick = maxTick;
        }
        // Example: if lastTick is 1000 and maxTick is 1003, then currentTick is 3 and brewTime
        // drops by 3 below.
        int currentTick = maxTick - lastTick;
        // Stored before the brew checks, so the next call measures elapsed ticks from this one.
        stand.silkard$lastTick(maxTick);

        // Checked once, before this tick changes any state, and used by both branches below.
        boolean valid = silkard$isBrewable(level, brewingStand);
        boolean toBrew = stand.silkard$brewTime() > 0;
        ItemStack indexStack = stand.silkard$items().get(3);
        if (toBrew) {
            // brewTime can go below zero when more ticks have passed than were left, and complete
            // covers that case.
            stand.silkard$brewTime(stand.silkard$brewTime() - currentTick);
            boolean complete = stand.silkard$brewTime() <= 0;

            // A finished brew with a valid setup runs doBrew. If the setup is no longer brewable
            // or the ingredient was swapped, brewTime is reset to 0 and the brew is aborted.
            // Otherwise the brew simply continues.
            if (complete && valid) {
                MixinBrewingStandBlockEntity.doBrew(level, pos, brewingStand);
            } else if (!valid || !indexStack.is(stand.silkard$ingredient())) {
                stand.silkard$brewTime(0);
            }

            silkard$setChanged(level, pos, state);
        } else if (valid && stand.silkard$fuel() > 0) {
            // The default brew length is ceil(400 / multiplier), with 1 used when the multiplier
            // is not positive. For example, 2.0 gives 200 and 0.75 gives 534.
            float startMultiplier = stand.silkard$speedMultiplier() > 0.0F ? stand.silkard$speedMultiplier() : 1.0F;
            // Each brew start takes one unit of fuel before the event fires.
            stand.silkard$fuel(stand.silkard$fuel() - 1);
            BrewingStartEvent event = new BrewingStartEvent(CraftBlock.at(level, pos), CraftItemStack.asCraftMirror(indexStack), (int) Math.ceil(400.0F / startMultiplier));
            level.getCraftServer().getPluginManager().callEvent(event);

            // The event's total brew time is used, and the ingredient is recorded so a later swap
            // can be caught by the check in the toBrew branch.
            stand.silkard$brewTime(event.getTotalBrewTime());
            stand.silkard$totalBrewTime(stand.silkard$brewTime());
            stand.silkard$ingredient(indexStack.getItem());
            silkard$setChanged(level, pos, state);
        }

        boolean[] potionBits = stand.silkard$potionBits();
        // Only acts when bottle occupancy changed. lastPotionCount is updated first, so a state
        // that is not a brewing stand does not keep retriggering this check.
        if (!Arrays.equals(potionBits, stand.silkard$lastPotionCount())) {
            stand.silkard$lastPotionCount(potionBits);
            BlockState blockstate = state;
            if (!(blockstate.getBlock() instanceof BrewingStandBlock)) {
                return;
            }

            for (int i = 0; i < BrewingStandBlock.HAS_BOTTLE.length; i++) {
                blockstate = blockstate.setValue(BrewingStandBlock.HAS_BOTTLE[i], potionBits[i]);
            }

            // UPDATE_CLIENTS sends the new bottle properties to clients.
            level.setBlock(pos, blockstate, Block.UPDATE_CLIENTS);
        }
    }

    @Unique
    private static void silkard$setChanged(Level level, BlockPos pos, BlockState state) {
        level.blockEntityChanged(pos);
        if (!state.isAir()) {
            level.updateNeighbourForOutputSignal(pos, state.getBlock());
        }
    }

    @Unique
    private static boolean silkard$isBrewable(ServerLevel level, BrewingStandBlockEntity brewingStand) {
        ContextBrewingStand stand = (ContextBrewingStand) brewingStand;
        NonNullList<ItemStack> inventoryItems = stand.silkard$items();
        ItemStack ingredientStack = inventoryItems.get(3);

        if (ingredientStack.isEmpty()) {
            return false;
        } else {
            RecipeManager recipeManager = level.recipeAccess();
            if (!recipeManager.propertySet(RecipePropertySet.BREWING_REAGENTS).test(ingredientStack)) {
                return false;
            } else {
                for (int i = 0; i < 3; i++) {
                    ItemStack bottle = inventoryItems.get(i);
                    if (!bottle.isEmpty() && stand.silkard$quickCheck(new BrewingInput(bottle, ingredientStack), level).isPresent()) {
                        return true;
                    }
                }

                return false;
            }
        }
    }

    @Inject(method = "doBrew", at = @At("HEAD"), cancellable = true)
    private static void silkard$brewEvent(ServerLevel level, BlockPos pos, BrewingStandBlockEntity brewingStand, CallbackInfo ci, @Share("brewResults") LocalRef<List<org.bukkit.inventory.ItemStack>> brewResultsRef) {
        // Cleared first, so that if this handler returns early or cancels, the apply step later
        // finds null and does nothing.
        brewResultsRef.set(null);
        InventoryHolder owner = ((ContextContainer) brewingStand).getOwner();
        // Without an owner no event is fired, and doBrew runs with vanilla results only.
        if (owner == null) return;

        ContextBrewingStand stand = (ContextBrewingStand) brewingStand;
        NonNullList<ItemStack> inventoryItems = stand.silkard$items();
        ItemStack ingredientStack = inventoryItems.get(3);
        List<org.bukkit.inventory.ItemStack> brewResults = new ArrayList<>(3);

        for (int i = 0; i < 3; i++) {
            ItemStack potion = inventoryItems.get(i);
            BrewingInput input = new BrewingInput(potion, ingredientStack);
            Optional<RecipeHolder<BrewingRecipe>> recipe = stand.silkard$quickCheck(input, level);
            // Every slot gets an entry: the recipe output if one matches, otherwise the potion
            // unchanged. This keeps indices 0–2 aligned with the slots.
            brewResults.add(i, CraftItemStack.asCraftMirror(recipe.isPresent() ? recipe.get().value().assemble(input) : potion));
        }

        BrewEvent event = new BrewEvent(CraftBlock.at(level, pos), (BrewerInventory) owner.getInventory(), brewResults, stand.silkard$fuel());
        Bukkit.getPluginManager().callEvent(event);

        if (event.isCancelled()) {
            // Cancelling skips the rest of doBrew, so the slots and the ingredient stay as they
            // were.
            ci.cancel();
            return;
        }

        // Results are shared only after an uncancelled event.
        brewResultsRef.set(brewResults);
    }

    /**
     * Runs at the levelEvent call inside doBrew, so the slot writes here come after whatever
     * doBrew did to slots 0–2 before that point.
     */
    @Inject(method = "doBrew",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;levelEvent(ILnet/minecraft/core/BlockPos;I)V"))
    private static void silkard$applyBrewResults(ServerLevel level, BlockPos pos, BrewingStandBlockEntity brewingStand, CallbackInfo ci, @Share("brewResults") LocalRef<List<org.bukkit.inventory.ItemStack>> brewResultsRef) {
        List<org.bukkit.inventory.ItemStack> brewResults = brewResultsRef.get();
        if (brewResults == null) return;

        NonNullList<ItemStack> inventoryItems = ((ContextBrewingStand) brewingStand).silkard$items();
        for (int i = 0; i < 3; i++) {
            // The list may have been changed by listeners. Slots with no entry become empty, and
            // entries beyond three are ignored; for example, a list of two empties slot 2.
            inventoryItems.set(i, i < brewResults.size() ? CraftItemStack.asNMSCopy(brewResults.get(i)) : ItemStack.EMPTY);
        }
    }
}
