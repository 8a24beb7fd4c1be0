/*
 * Tells a ban list save whether the change adds or removes an entry.
 */
package com.dorteza.silkard.feature.ban;

public enum ClickType {

    ADD, REMOVE
}
