// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.event;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import org.bukkit.block.Block;
import org.bukkit.entity.Explosive;
import org.bukkit.event.entity.AreaEffectCloudApplyEvent;
import org.bukkit.event.entity.ArrowBodyCountChangeEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityKnockbackEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntityPotionEffectEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.entity.EntityTargetBlockEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.entity.EntityTeleportEvent;
import org.bukkit.event.entity.EntityToggleGlideEvent;
import org.bukkit.event.entity.EntityTransformEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.VillagerCareerChangeEvent;
import org.bukkit.event.player.PlayerLeashEntityEvent;
import org.bukkit.event.player.PlayerUnleashEntityEvent;

/**
 * No method here fires an event: the event methods give null and the boolean ones false, whereas
 * CraftBukkit builds the event, hands it to the plugin manager and returns it or its outcome.
 */
public class CraftEventFactory {
    public static AreaEffectCloudApplyEvent callAreaEffectCloudApplyEvent(AreaEffectCloud cloud, List<org.bukkit.entity.LivingEntity> entities) { return null; }
    public static ArrowBodyCountChangeEvent callArrowBodyCountChangeEvent(LivingEntity entity, int oldAmount, int newAmount, boolean reset) { return null; }
    public static EntityBreedEvent callEntityBreedEvent(LivingEntity child, LivingEntity mother, LivingEntity father, LivingEntity breeder, net.minecraft.world.item.ItemStack bredWith, int experience) { return null; }
    /**
     * False here; CraftBukkit returns true when no listener cancels the change, so false reads as
     * a cancelled change.
     */
    public static boolean callEntityChangeBlockEvent(Entity entity, BlockPos pos, BlockState newState) { return false; }
    public static EntityDeathEvent callEntityDeathEvent(LivingEntity victim, DamageSource source, List<org.bukkit.inventory.ItemStack> drops) { return null; }
    public static void callEntityRemoveEvent(Entity entity, org.bukkit.event.entity.EntityRemoveEvent.Cause cause) {}
    public static EntityExplodeEvent callEntityExplodeEvent(Entity entity, List<Block> blocks, float yield, net.minecraft.world.level.Explosion.BlockInteraction effect) { return null; }
    public static EntityKnockbackEvent callEntityKnockbackEvent(org.bukkit.craftbukkit.entity.CraftLivingEntity entity, Entity attacker, EntityKnockbackEvent.KnockbackCause cause, double force, Vec3 knockback, double x, double y, double z) { return null; }
    public static EntityPickupItemEvent callEntityPickupItemEvent(Entity who, ItemEntity item, int remaining, boolean cancelled) { return null; }
    public static EntityPotionEffectEvent callEntityPotionEffectChangeEvent(LivingEntity entity, MobEffectInstance oldEffect, MobEffectInstance newEffect, EntityPotionEffectEvent.Cause cause) { return null; }
    public static EntityTameEvent callEntityTameEvent(Mob entity, Player tamer) { return null; }
    public static EntityTargetBlockEvent callEntityTargetBlockEvent(Entity entity, ServerLevel level, BlockPos target) { return null; }
    public static EntityTargetLivingEntityEvent callEntityTargetLivingEvent(Entity entity, LivingEntity target, EntityTargetEvent.TargetReason reason) { return null; }
    public static EntityTeleportEvent callEntityTeleportEvent(Entity entity, double x, double y, double z) { return null; }
    public static EntityTransformEvent callEntityTransformEvent(LivingEntity original, List<LivingEntity> converted, EntityTransformEvent.TransformReason reason) { return null; }
    public static ExplosionPrimeEvent callExplosionPrimeEvent(Explosive explosive) { return null; }
    public static boolean callHorseJumpEvent(AbstractHorse horse, float power) { return false; }
    public static ItemDespawnEvent callItemDespawnEvent(ItemEntity item) { return null; }
    public static boolean callItemMergeEvent(ItemEntity merging, ItemEntity mergingWith) { return false; }
    public static EntityDamageEvent callNonLivingEntityDamageEvent(Entity entity, DamageSource source, double damage, boolean invulnerable) { return null; }
    public static boolean handleNonLivingEntityDamageEvent(Entity entity, DamageSource source, double damage) { return false; }
    public static boolean handleNonLivingEntityDamageEvent(Entity entity, DamageSource source, double damage, boolean destroy) { return false; }
    public static boolean handleNonLivingEntityDamageEvent(Entity entity, DamageSource source, double damage, boolean destroy, boolean invulnerable) { return false; }
    public static PlayerLeashEntityEvent callPlayerLeashEntityEvent(Entity leashed, Entity holder, Player player, InteractionHand hand) { return null; }
    public static PlayerUnleashEntityEvent callPlayerUnleashEntityEvent(Entity entity, Player player, InteractionHand hand) { return null; }
    public static ProjectileHitEvent callProjectileHitEvent(Projectile projectile, HitResult hitResult) { return null; }
    public static EntityToggleGlideEvent callToggleGlideEvent(LivingEntity entity, boolean gliding) { return null; }
    public static VillagerCareerChangeEvent callVillagerCareerChangeEvent(Villager villager, org.bukkit.entity.Villager.Profession future, VillagerCareerChangeEvent.ChangeReason reason) { return null; }
    public static BlockPos sourceBlockOverride = null;
    public static org.bukkit.event.block.BlockRedstoneEvent callRedstoneChange(net.minecraft.world.level.Level world, BlockPos pos, int oldCurrent, int newCurrent) { return null; }
    public static org.bukkit.event.player.PlayerInteractEvent callPlayerInteractEvent(Player who, org.bukkit.event.block.Action action, BlockPos position, net.minecraft.core.Direction direction, net.minecraft.world.item.ItemStack itemstack, InteractionHand hand) { return null; }
    public static boolean callEntityChangeBlockEvent(Entity entity, BlockPos pos, BlockState newState, boolean cancelled) { return false; }
    public static boolean handleBlockSpreadEvent(net.minecraft.world.level.LevelAccessor world, BlockPos source, BlockPos target, BlockState state, int flags) { return false; }
    public static org.bukkit.event.entity.TrialSpawnerSpawnEvent callTrialSpawnerSpawnEvent(Entity spawned, BlockPos position) { return null; }
    public static org.bukkit.event.block.BlockDispenseLootEvent callBlockDispenseLootEvent(ServerLevel level, BlockPos pos, Player player, List<net.minecraft.world.item.ItemStack> rewardLoot) { return null; }
    public static void callPlayerCustomClickEvent(net.minecraft.resources.Identifier id, java.util.Optional<net.minecraft.nbt.Tag> payload, net.minecraft.server.level.ServerPlayer player) {}
    public static org.bukkit.event.world.LootGenerateEvent callLootGenerateEvent(net.minecraft.world.Container container, net.minecraft.world.level.storage.loot.LootTable lootTable, net.minecraft.world.level.storage.loot.LootContext context, it.unimi.dsi.fastutil.objects.ObjectArrayList<net.minecraft.world.item.ItemStack> loot, boolean plugin) { return null; }
    public static org.bukkit.event.entity.SpawnerSpawnEvent callSpawnerSpawnEvent(Entity spawnee, BlockPos pos) { return null; }
}
