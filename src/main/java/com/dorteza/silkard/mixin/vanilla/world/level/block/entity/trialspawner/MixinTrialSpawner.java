/*
 * Fires Bukkit events around two trial spawner actions: spawning a mob and ejecting reward loot.
 * Each action has a HEAD injection that stores its position (and, for rewards, the level) in a
 * field. A redirect later in the same method reads that field to build the event, so the capture
 * must run first within each call. The fields are overwritten on every call and never cleared. A
 * cancelled spawn event makes the entity add report failure, and a cancelled loot event turns the
 * rolled loot into an empty list.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block.entity.trialspawner;

import com.dorteza.silkard.injected.server.level.ContextServerLevel;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawner;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.event.block.BlockDispenseLootEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TrialSpawner.class)
public class MixinTrialSpawner {

    /**
     * Set by silkard$captureSpawnerPos and read by silkard$spawnMob within the same spawnMob call.
     */
    @Unique
    private BlockPos silkard$spawnerPos;
    @Unique
    private BlockPos silkard$ejectPos;
    @Unique
    private ServerLevel silkard$ejectLevel;

    @Inject(method = "spawnMob", at = @At("HEAD"))
    private void silkard$captureSpawnerPos(ServerLevel level, BlockPos spawnerPos, CallbackInfoReturnable<Optional<UUID>> cir) {
        this.silkard$spawnerPos = spawnerPos;
    }

    @Redirect(method = "spawnMob", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;tryAddFreshEntityWithPassengers(Lnet/minecraft/world/entity/Entity;)Z"))
    private boolean silkard$spawnMob(ServerLevel level, Entity entity) {
        // Returning false reports the entity as not added, as the replaced call does when adding
        // fails; otherwise the entity is added through ContextServerLevel so the spawn carries the
        // TRIAL_SPAWNER reason.
        if (CraftEventFactory.callTrialSpawnerSpawnEvent(entity, silkard$spawnerPos).isCancelled()) return false;
        return ((ContextServerLevel)level).tryAddFreshEntityWithPassengers(entity, CreatureSpawnEvent.SpawnReason.TRIAL_SPAWNER);
    }

    @Inject(method = "ejectReward", at = @At("HEAD"))
    private void silkard$captureEjectPos(ServerLevel level, BlockPos pos, ResourceKey<LootTable> ejectingLootTable, CallbackInfo ci) {
        this.silkard$ejectPos = pos;
        this.silkard$ejectLevel = level;
    }

    @Redirect(method = "ejectReward", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/storage/loot/LootTable;getRandomItems(Lnet/minecraft/world/level/storage/loot/LootParams;)Lit/unimi/dsi/fastutil/objects/ObjectArrayList;"))
    private ObjectArrayList<ItemStack> silkard$loot(LootTable table, LootParams params) {
        ObjectArrayList<ItemStack> loot = table.getRandomItems(params);
        // The rolled loot is handed to the event, and the result is rebuilt from
        // event.getDispensedLoot(), so any plugin edits to the dispensed items are what get
        // ejected; each Bukkit stack is converted back with CraftItemStack.asNMSCopy.
        BlockDispenseLootEvent event = CraftEventFactory.callBlockDispenseLootEvent(silkard$ejectLevel, silkard$ejectPos, null, loot);
        if (event.isCancelled()) return new ObjectArrayList<>();
        return new ObjectArrayList<>(event.getDispensedLoot().stream().map(CraftItemStack::asNMSCopy).toList());
    }

}
