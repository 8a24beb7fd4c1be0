/*
 * Two kinds of back entry, teleport or death, with a teleport check.
 */
package com.dorteza.silkard.feature.back;

public enum BackType {
    TELEPORT, DEATH;

    public boolean isTeleport() {
        return this == TELEPORT;
    }
}
