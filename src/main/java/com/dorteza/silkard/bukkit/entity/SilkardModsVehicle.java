/*
 * Bukkit wrapper for modded vehicle entities built on CraftVehicle.
 */
package com.dorteza.silkard.bukkit.entity;

import net.minecraft.world.entity.vehicle.VehicleEntity;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftVehicle;

public class SilkardModsVehicle extends CraftVehicle {
    public SilkardModsVehicle(CraftServer server, VehicleEntity entity) {
        super(server, entity);
    }
}
