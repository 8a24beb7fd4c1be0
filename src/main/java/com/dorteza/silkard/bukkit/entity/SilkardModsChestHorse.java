/*
 * Bukkit wrapper for modded chested horses built on CraftChestedHorse, with fixed answers for
 * variant and category.
 */
package com.dorteza.silkard.bukkit.entity;

import net.minecraft.world.entity.animal.equine.AbstractChestedHorse;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftChestedHorse;
import org.bukkit.entity.EntityCategory;
import org.bukkit.entity.Horse;
import org.jetbrains.annotations.NotNull;

public class SilkardModsChestHorse extends CraftChestedHorse {
    public SilkardModsChestHorse(CraftServer server, AbstractChestedHorse entity) {
        super(server, entity);
    }

    @Override
    public String toString() {
        return "SilkardModsChestHorse{" + this.getType() + "}";
    }

    @Override
    public AbstractChestedHorse getHandle() {
        // A cast of the stored entity field, which holds because the constructor only accepts an
        // AbstractChestedHorse.
        return (AbstractChestedHorse) entity;
    }

    @NotNull
    @Override
    public Horse.Variant getVariant() {
        // Every wrapped entity reports the plain HORSE variant, whatever the modded animal is.
        return Horse.Variant.HORSE;
    }

    @NotNull
    @Override
    public EntityCategory getCategory() {
        // Category is always NONE.
        return EntityCategory.NONE;
    }
}
