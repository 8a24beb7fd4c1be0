/*
 * Lists the chest sizes as rows times nine, e.g. FOUR_ROWS is 4 × 9 = 36 slots; GUI reads size
 * directly.
 */
package com.dorteza.silkard.api.gui;

/**
 * The GUI's shape: a chest of one to six rows of nine slots.
 */
public enum GUIType {
    ONE_ROW(9), TWO_ROWS(18), THREE_ROWS(27), FOUR_ROWS(36), FIVE_ROWS(45), SIX_ROWS(54);

    final int size;

    GUIType(int size) {
        this.size = size;
    }
}
