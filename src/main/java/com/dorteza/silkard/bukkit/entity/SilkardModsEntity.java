/*
 * Fallback Bukkit wrapper for any modded entity built on CraftEntity, with a toString naming the
 * entity type.
 */
package com.dorteza.silkard.bukkit.entity;

import net.minecraft.world.entity.Entity;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftEntity;

public class SilkardModsEntity extends CraftEntity {
    public SilkardModsEntity(CraftServer server, Entity entity) {
        super(server, entity);
    }

    @Override
    public String toString() {
        return "SilkardModsEntity{" + this.getType() + "}";
    }
}
