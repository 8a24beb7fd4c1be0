/*
 * Bukkit wrapper for modded minecarts that hold items, built on CraftMinecartContainer, with a
 * toString that names this class and the entity type.
 */
package com.dorteza.silkard.bukkit.entity;

import net.minecraft.world.entity.vehicle.minecart.AbstractMinecartContainer;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftMinecartContainer;

public class SilkardModsMinecartContainer extends CraftMinecartContainer {
    public SilkardModsMinecartContainer(CraftServer server, AbstractMinecartContainer entity) {
        super(server, entity);
    }

    @Override
    public String toString() {
        return "SilkardModsMinecartContainer{" + this.getType() + "}";
    }
}
