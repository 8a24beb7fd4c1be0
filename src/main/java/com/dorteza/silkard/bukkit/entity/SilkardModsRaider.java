/*
 * Bukkit wrapper for modded raid members built on CraftRaider.
 */
package com.dorteza.silkard.bukkit.entity;

import net.minecraft.world.entity.raid.Raider;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftRaider;
import org.bukkit.entity.EntityCategory;
import org.jetbrains.annotations.NotNull;

public class SilkardModsRaider extends CraftRaider {
    public SilkardModsRaider(CraftServer server, Raider entity) {
        super(server, entity);
    }

    @Override
    public Raider getHandle() {
        // A cast of the stored entity field, valid because the constructor only accepts a Raider.
        return (Raider) entity;
    }

    @Override
    public String toString() {
        return "SilkardModsRaider{" + this.getType() + "}";
    }

    @NotNull
    @Override
    public EntityCategory getCategory() {
        // Every wrapped raider reports ILLAGER, whatever its actual kind.
        return EntityCategory.ILLAGER;
    }
}
