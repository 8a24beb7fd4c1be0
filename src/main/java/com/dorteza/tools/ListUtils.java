/*
 * A small list helper that checks for a string and records it in one call.
 */
package com.dorteza.tools;

import java.util.List;

public class ListUtils {
    /**
     * True when the value is already in the list. Otherwise the value is added to the list and
     * false is returned, so the list never holds it twice.
     */
    public static boolean isDuplicate(List<String> list, String value) {
        // contains does an equals scan, so a null value is matched too, and each call takes time
        // in proportion to the list's size.
        if (list.contains(value)) {
            return true;
        }
        list.add(value);
        return false;
    }
}
