/*
 * Names the four ban lists and maps each one to its key in the file.
 */
package com.dorteza.silkard.feature.ban;

/**
 * Selects one list in the ban lists file.
 */
public enum BanType {
    BLOCK("block"), ENCHANTMENT("enchantment"), ENTITY("entity"), WORLD("world");

    // The list's key in bans.yml.
    final String path;

    BanType(String path) {
        this.path = path;
    }
}
