/*
 * Bukkit wrapper for modded cube-shaped mobs built on CraftAbstractCubeMob, with a toString that
 * names this class and the entity's type.
 */
package com.dorteza.silkard.bukkit.entity;

import net.minecraft.world.entity.monster.cubemob.AbstractCubeMob;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftAbstractCubeMob;

public class SilkardModsAbstractCubeMob extends CraftAbstractCubeMob {
    public SilkardModsAbstractCubeMob(CraftServer server, AbstractCubeMob entity) {
        super(server, entity);
    }

    @Override
    public String toString() {
        return "SilkardModsAbstractCubeMob{" + this.getType() + "}";
    }
}
