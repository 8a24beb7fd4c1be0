/*
 * Bukkit wrapper for modded boats built on CraftBoat, with a toString that names this class and
 * the entity's type.
 */
package com.dorteza.silkard.bukkit.entity;

import net.minecraft.world.entity.vehicle.boat.AbstractBoat;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftBoat;

public class SilkardModsBoat extends CraftBoat {
    public SilkardModsBoat(CraftServer server, AbstractBoat entity) {
        super(server, entity);
    }

    @Override
    public String toString() {
        return "SilkardModsBoat{" + this.getType() + "}";
    }
}
