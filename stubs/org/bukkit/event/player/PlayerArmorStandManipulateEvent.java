// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Every argument is dropped and cancelling is ignored, unlike Bukkit, which keeps them and records
 * the flag.
 */
public class PlayerArmorStandManipulateEvent extends Event implements Cancellable {
    public PlayerArmorStandManipulateEvent(Player who, ArmorStand clicked, ItemStack playerItem, ItemStack armorStandItem, EquipmentSlot slot, EquipmentSlot hand) {}
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
