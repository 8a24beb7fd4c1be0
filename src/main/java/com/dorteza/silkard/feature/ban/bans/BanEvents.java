/*
 * Exposes three config flags as checks for fire spread, explosions and farmland trampling, each
 * returning its flag value unchanged.
 */
package com.dorteza.silkard.feature.ban.bans;

import com.dorteza.silkard.SilkardConfig;

public class BanEvents {
    public static boolean banFireTick() {
        return SilkardConfig.doFireTick;
    }

    public static boolean banExplosion() {
        return SilkardConfig.explosion;
    }

    public static boolean banFarmlandTrample() {
        return SilkardConfig.farmlandTrample;
    }
}
