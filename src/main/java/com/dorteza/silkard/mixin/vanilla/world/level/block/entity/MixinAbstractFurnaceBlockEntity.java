/*
 * Adds Bukkit plugin events to the furnace server tick and to furnace experience payouts. At the
 * start of each serverTick, the furnace is stored and three per-tick flags are reset. The
 * redirected burn-duration, fuel, smelt and recipe-used calls read and set these flags, so later
 * steps follow earlier event outcomes. A cancelled burn event ends the tick. A cancelled or
 * unplaceable smelt keeps the input and records no recipe. Experience comes from the per-recipe
 * use counts in recipesUsed, and each recipe's award first passes through a FurnaceExtractEvent or
 * a BlockExpEvent that can change the amount.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block.entity;

import com.google.common.collect.Lists;
import com.dorteza.silkard.injected.world.level.block.entity.ContextAbstractFurnaceBlockEntity;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import it.unimi.dsi.fastutil.objects.Reference2IntMap;
import it.unimi.dsi.fastutil.objects.Reference2IntOpenHashMap;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.craftbukkit.inventory.CraftItemType;
import org.bukkit.event.block.BlockExpEvent;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.event.inventory.FurnaceExtractEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.inventory.FurnaceStartSmeltEvent;
import org.bukkit.inventory.CookingRecipe;
import org.jspecify.annotations.Nullable;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AbstractFurnaceBlockEntity.class)
public abstract class MixinAbstractFurnaceBlockEntity implements ContextAbstractFurnaceBlockEntity {

    @Shadow
    protected NonNullList<ItemStack> items;
    @Shadow
    @Final
    private Reference2IntOpenHashMap<ResourceKey<Recipe<?>>> recipesUsed;
    @Shadow
    private int cookingTimer;
    @Shadow
    private int cookingTotalTime;
    @Shadow
    @Final
    private RecipeManager.CachedCheck<SingleRecipeInput, ? extends AbstractCookingRecipe> quickCheck;

    @Shadow
    protected abstract int getBurnDuration(ServerLevel level, ItemStack itemStack);

    @Shadow
    private static void consumeFuel(ServerLevel serverLevel, BlockPos blockPosition, NonNullList<ItemStack> itemStacks, ItemStack fuel) {
        throw new AssertionError();
    }

    /**
     * Holds the furnace whose serverTick is running, because the redirected burn call is static
     * and gets no furnace. silkard$smelt reads the level and position from it.
     */
    @Unique
    private static AbstractFurnaceBlockEntity silkard$currentFurnace;
    /**
     * These are per-tick outcomes. burnCancelled comes from a cancelled burn event, burning comes
     * from the event's isBurning, and smeltCancelled is set when the smelt is cancelled or its
     * result cannot be placed.
     */
    @Unique
    private static boolean silkard$burnCancelled, silkard$burning, silkard$smeltCancelled;

    @Inject(method = "serverTick", at = @At("HEAD"))
    private static void silkard$beginTick(ServerLevel level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity furnace, CallbackInfo ci) {
        silkard$currentFurnace = furnace;
        // Without this reset, one furnace's cancelled or burning state would carry into the next
        // furnace ticked.
        silkard$burnCancelled = silkard$burning = silkard$smeltCancelled = false;
    }

    @Redirect(method = "serverTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/AbstractFurnaceBlockEntity;getBurnDuration(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/item/ItemStack;)I"))
    private static int silkard$furnaceBurnEvent(AbstractFurnaceBlockEntity instance, ServerLevel level, ItemStack itemStack) {
        // The redirect is static and getBurnDuration is a protected instance method, so the call
        // goes through the interface method at 158.
        int burnTime = ((ContextAbstractFurnaceBlockEntity) instance).silkard$getBurnDuration(level, itemStack);
        FurnaceBurnEvent furnaceBurnEvent = new FurnaceBurnEvent(CraftBlock.at(level, instance.getBlockPos()), CraftItemStack.asCraftMirror(itemStack), burnTime);
        level.getCraftServer().getPluginManager().callEvent(furnaceBurnEvent);
        if (furnaceBurnEvent.isCancelled()) {
            silkard$burnCancelled = true;
            // The unmodified time is returned because silkard$cancelBurnTick ends the tick before
            // any more work is done.
            return burnTime;
        }
        // This value alone decides whether silkard$consumeFuel actually removes fuel.
        silkard$burning = furnaceBurnEvent.isBurning();
        return furnaceBurnEvent.getBurnTime();
    }

    @Inject(method = "serverTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/AbstractFurnaceBlockEntity;getSpeedMultiplier(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/item/ItemStack;)F"), cancellable = true)
    private static void silkard$cancelBurnTick(ServerLevel level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity furnace, CallbackInfo ci) {
        // Cancelling returns from serverTick before getSpeedMultiplier, so nothing after that call
        // runs in this tick.
        if (silkard$burnCancelled) ci.cancel();
    }

    @Redirect(method = "serverTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/AbstractFurnaceBlockEntity;consumeFuel(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/core/BlockPos;Lnet/minecraft/core/NonNullList;Lnet/minecraft/world/item/ItemStack;)V"))
    private static void silkard$consumeFuel(ServerLevel serverLevel, BlockPos blockPosition, NonNullList<ItemStack> itemStacks, ItemStack fuel) {
        // Fuel is kept when the burn event reported not burning, and also when no burn event ran
        // in this tick.
        if (!silkard$burning) return;
        consumeFuel(serverLevel, blockPosition, itemStacks, fuel);
    }

    /**
     * Runs just before the first write to cookingTimer in serverTick.
     */
    @Inject(method = "serverTick", at = @At(value = "FIELD", target = "Lnet/minecraft/world/level/block/entity/AbstractFurnaceBlockEntity;cookingTimer:I", opcode = Opcodes.PUTFIELD, ordinal = 0, shift = At.Shift.BEFORE))
    private static void silkard$furnaceStartSmelt(ServerLevel level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity furnace, CallbackInfo ci) {
        ((ContextAbstractFurnaceBlockEntity) furnace).silkard$fireFurnaceStartSmelt(level, pos);
    }

    @Redirect(method = "serverTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/AbstractFurnaceBlockEntity;burn(Lnet/minecraft/core/NonNullList;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemStack;)V"))
    private static void silkard$smelt(NonNullList<ItemStack> items, ItemStack input, ItemStack resultStack) {
        AbstractFurnaceBlockEntity furnace = silkard$currentFurnace;
        ServerLevel level = (ServerLevel) furnace.getLevel();
        BlockPos pos = furnace.getBlockPos();

        // The event gets a copy, and a plugin's result is converted back at 132.
        org.bukkit.inventory.ItemStack result = CraftItemStack.asBukkitCopy(resultStack);
        FurnaceSmeltEvent furnaceSmeltEvent = new FurnaceSmeltEvent(CraftBlock.at(level, pos), CraftItemStack.asCraftMirror(input), result);
        level.getCraftServer().getPluginManager().callEvent(furnaceSmeltEvent);
        // On cancel, the input is not shrunk and the output is untouched. silkard$setRecipeUsed
        // then records nothing.
        if (furnaceSmeltEvent.isCancelled()) {
            silkard$smeltCancelled = true;
            return;
        }
        result = furnaceSmeltEvent.getResult();
        resultStack = CraftItemStack.asNMSCopy(result);
        // Slot 2 is the output, slot 1 is the fuel and slot 0 is the input.
        ItemStack output = items.get(2);
        // An empty result adds nothing, but the input is still consumed below.
        if (!resultStack.isEmpty()) {
            if (output.isEmpty()) {
                items.set(2, resultStack.copy());
            } else if (CraftItemStack.asCraftMirror(output).isSimilar(result)) {
                // For example, an output of 5 ingots and a result of 1 ingot gives 6.
                output.grow(resultStack.getCount());
            } else {
                // The output holds a different item, so the smelt is dropped and the input is
                // kept.
                silkard$smeltCancelled = true;
                return;
            }
        }

        // Smelting a wet sponge fills an empty bucket that sits in the fuel slot.
        if (input.is(Items.WET_SPONGE) && !items.get(1).isEmpty() && items.get(1).is(Items.BUCKET)) {
            items.set(1, new ItemStack(Items.WATER_BUCKET));
        }
        input.shrink(1);
    }

    @Redirect(method = "serverTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/AbstractFurnaceBlockEntity;setRecipeUsed(Lnet/minecraft/world/item/crafting/RecipeHolder;)V"))
    private static void silkard$setRecipeUsed(AbstractFurnaceBlockEntity instance, RecipeHolder<?> recipe) {
        // Cancelled or unplaced smelts are left out of recipesUsed, so they yield no experience.
        if (silkard$smeltCancelled) return;
        instance.setRecipeUsed(recipe);
    }

    @Override
    public int silkard$getBurnDuration(ServerLevel level, ItemStack itemStack) {
        return getBurnDuration(level, itemStack);
    }

    @Override
    public void silkard$fireFurnaceStartSmelt(ServerLevel level, BlockPos pos) {
        // A timer of 0 marks the start of a new item, so the event fires once per item, not every
        // tick.
        if (cookingTimer != 0) return;

        ItemStack input = items.get(0);
        if (input.isEmpty()) return;
        // An input that matches no cooking recipe fires no event.
        RecipeHolder<?> holder = quickCheck.getRecipeFor(new SingleRecipeInput(input), level).orElse(null);
        if (holder == null) return;

        FurnaceStartSmeltEvent e = new FurnaceStartSmeltEvent(CraftBlock.at(level, pos), CraftItemStack.asCraftMirror(input), (CookingRecipe<?>) holder.toBukkitRecipe());
        level.getCraftServer().getPluginManager().callEvent(e);
        // The event's total cook time replaces cookingTotalTime, so a plugin can lengthen or
        // shorten this item's cook.
        cookingTotalTime = e.getTotalCookTime();
    }

    @Override
    public Object2IntOpenHashMap<Identifier> getRecipesUsed() {
        // A fresh map is built on each call, keyed by the recipe identifier. For example, a recipe
        // used 3 times maps to 3.
        Object2IntOpenHashMap<Identifier> map = new Object2IntOpenHashMap<>();
        for (Reference2IntMap.Entry<ResourceKey<Recipe<?>>> entry : this.recipesUsed.reference2IntEntrySet()) {
            map.put(entry.getKey().identifier(), entry.getIntValue());
        }

        return map;
    }

    @Override
    public List<RecipeHolder<?>> getRecipesToAwardAndPopExperience(ServerLevel level, Vec3 vec3, BlockPos blockPos, @Nullable Player player, @Nullable ItemStack fuel, int amount) {
        List<RecipeHolder<?>> recipeList = Lists.newArrayList();
        for (Reference2IntMap.Entry<ResourceKey<Recipe<?>>> entry : this.recipesUsed.reference2IntEntrySet()) {
            ResourceKey<Recipe<?>> resourceKey = entry.getKey();
            // A key that no longer resolves to a recipe is skipped, so it gives no experience and
            // is not returned.
            level.recipeAccess().byKey(resourceKey).ifPresent(recipeHolder -> {
                recipeList.add(recipeHolder);
                // The use count and the recipe's per-use experience are multiplied in
                // silkard$createExperience.
                silkard$createExperience(level, vec3, entry.getIntValue(), ((AbstractCookingRecipe) recipeHolder.value()).experience(),
                        blockPos, player, fuel, amount);
            });
        }
        return recipeList;
    }

    @Override
    public List<RecipeHolder<?>> silkard$dropExp(ServerPlayer player, ItemStack fuel, int amount) {
        AbstractFurnaceBlockEntity entity = (AbstractFurnaceBlockEntity) (Object) this;
        // Every recorded recipe pays out at the player's position, with the extracted item and its
        // count passed on.
        List<RecipeHolder<?>> list = getRecipesToAwardAndPopExperience(player.level(), player.position(), entity.getBlockPos(), player, fuel, amount);
        player.awardRecipes(list);
        for (RecipeHolder<?> recipeHolder : list) {
            player.triggerRecipeCrafted(recipeHolder, items);
        }
        // Clearing the counts keeps the same smelts from awarding experience a second time.
        this.recipesUsed.clear();
        return list;
    }

    // Delegates to the overload above without a player or extracted item
    @Overwrite
    public List<RecipeHolder<?>> getRecipesToAwardAndPopExperience(ServerLevel level, Vec3 vec3) {
        AbstractFurnaceBlockEntity entity = (AbstractFurnaceBlockEntity) (Object) this;
        // A null player and fuel with an amount of 0 send silkard$createExperience down the
        // BlockExpEvent branch.
        return getRecipesToAwardAndPopExperience(level, vec3, entity.getBlockPos(), null, null, 0);
    }

    private void silkard$createExperience(ServerLevel serverLevel, Vec3 vec3, int amount, float recipeExperience, BlockPos pos, @Nullable Player player, @Nullable ItemStack fuel, int fuelAmount) {
        // Example: amount 3 and recipeExperience 0.35 give 1.05, so experience is 1, with a 5%
        // chance of becoming 2.
        int experience = Mth.floor((float) amount * recipeExperience);
        float extraXP = Mth.frac((float) amount * recipeExperience);
        if (extraXP != 0.0f && serverLevel.getRandom().nextFloat() < extraXP) {
            ++experience;
        }

        // Fire FurnaceExtractEvent when items were taken out, otherwise BlockExpEvent
        BlockExpEvent event;
        // A nonzero fuelAmount needs a non-null player and fuel, since both are dereferenced here.
        if (fuelAmount != 0) {
            event = new FurnaceExtractEvent((org.bukkit.entity.Player) player.getBukkitEntity(), CraftBlock.at(serverLevel, pos), CraftItemType.minecraftToBukkit(fuel.getItem()), fuelAmount, experience);
        } else {
            event = new BlockExpEvent(CraftBlock.at(serverLevel, pos), experience);
        }
        serverLevel.getCraftServer().getPluginManager().callEvent(event);
        // A plugin may change the amount, and the orb is awarded with the event's value.
        experience = event.getExpToDrop();
        ExperienceOrb.award(serverLevel, vec3, experience);
    }
}
