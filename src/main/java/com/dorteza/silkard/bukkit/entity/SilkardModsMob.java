/*
 * Bukkit wrapper for modded mobs built on CraftMob.
 */
package com.dorteza.silkard.bukkit.entity;

import net.minecraft.world.entity.Mob;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftMob;

public class SilkardModsMob extends CraftMob {
    public SilkardModsMob(CraftServer server, Mob entity) {
        super(server, entity);
    }
}
