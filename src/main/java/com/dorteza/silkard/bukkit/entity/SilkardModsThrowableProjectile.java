/*
 * Bukkit wrapper for modded thrown item projectiles built on CraftThrowableProjectile, with a
 * toString that names this class and the entity type.
 */
package com.dorteza.silkard.bukkit.entity;

import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftThrowableProjectile;

public class SilkardModsThrowableProjectile extends CraftThrowableProjectile {
    public SilkardModsThrowableProjectile(CraftServer server, ThrowableItemProjectile entity) {
        super(server, entity);
    }

    @Override
    public String toString() {
        return "SilkardModsThrowableProjectile{" + this.getType() + "}";
    }
}
