package com.dorteza.silkard.injected.world.entity.projectile.throwableitemprojectile;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.item.Item;

/**
 * getDefaultItemPublic throws ContextStateException unless the implementing projectile overrides
 * it.
 */
public interface ContextThrowableItemProjectile {

    /* !SILKARD start - public access to getDefaultItem */
    default Item getDefaultItemPublic() {
        throw new ContextStateException("Not implemented");
    }
    /* !SILKARD end */
}
