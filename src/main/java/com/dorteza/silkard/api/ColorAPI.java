/*
 * Translates "&" formatting codes into section-sign codes, ignoring the case of the code letter.
 */
package com.dorteza.silkard.api;

import java.util.Locale;
import java.util.regex.Pattern;

public class ColorAPI {

    private static final Pattern CODE = Pattern.compile("&([0-9a-fk-orA-FK-OR])");

    /**
     * Turns "&" colour and format codes (e.g. "&a", "&l", "&r") into the "§" codes the client
     * shows. An "&" that does not start a code stays as it is.
     */
    public static String string(String text) {
        // Example: "&AHi & &x" becomes "§aHi & &x"; A is lowercased, while "& " and "&x" match no
        // code and stay as typed.
        return CODE.matcher(text).replaceAll(m -> "\u00a7" + m.group(1).toLowerCase(Locale.ROOT));
    }
}
