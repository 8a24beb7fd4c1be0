/*
 * Checks I18n lookups: a key gives its text with & colour codes turned into § codes and the
 * arguments formatted in. "&L" becomes §l, while "&z" is left as it is.
 */
package com.dorteza.silkard.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class I18nTest {

    @Test
    void translatesKeysAndColourCodes() {
        assertEquals("\u00a7cOnly a player can use this command.", I18n.as("command.player_only"));
        // ban.saved puts world into its %s and 2 into its %d.
        assertEquals("\u00a7aThe world ban list now holds 2 id(s).", I18n.as("ban.saved", "world", 2));
        // A missing key falls back to its own text, whose "&" codes are still translated.
        assertEquals("\u00a7lno.such.key &z", I18n.as("&Lno.such.key &z"));
        // Too few arguments for the format: the text comes back unformatted.
        assertEquals("\u00a7aThe %s ban list now holds %d id(s).", I18n.as("ban.saved", "world"));
    }
}
