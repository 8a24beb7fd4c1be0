/*
 * Bukkit wrapper for modded minecarts built on CraftMinecart, with a toString that names this
 * class and the entity type.
 */
package com.dorteza.silkard.bukkit.entity;

import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftMinecart;

public class SilkardModsMinecart extends CraftMinecart {
    public SilkardModsMinecart(CraftServer server, AbstractMinecart entity) {
        super(server, entity);
    }

    @Override
    public String toString() {
        return "SilkardModsMinecart{" + this.getType() + "}";
    }
}
