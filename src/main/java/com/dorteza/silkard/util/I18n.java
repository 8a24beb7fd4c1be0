/*
 * Looks up messages by key from a UTF-8 properties file on the classpath, then passes the text
 * through ColorAPI.string. A file named after the default locale is preferred, with the base file
 * as the fallback. The bundle is loaded lazily on first use and cached. A missing key yields the
 * key itself, and a failed format yields the unformatted text.
 */
package com.dorteza.silkard.util;

import com.dorteza.silkard.api.ColorAPI;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class I18n {

    public static Logger LOGGER = LogManager.getLogger("Silkard");

    private static ResourceBundle bundle;

    private I18n() {

    }

    private static ResourceBundle bundle() {
        // The fast path reads the cached bundle without locking, and the null check is repeated
        // under the lock so load runs once per miss.
        ResourceBundle local = bundle;
        if (local != null) {
            return local;
        }
        synchronized (I18n.class) {
            if (bundle == null) {
                // If neither file exists, load returns null and the field stays null, so every
                // later lookup retries the load.
                bundle = load();
            }
            return bundle;
        }
    }

    private static ResourceBundle load() {
        ClassLoader loader = I18n.class.getClassLoader();
        // For the en_US locale this tries "lang/message_en_US.properties"; only the full locale
        // string is tried, never the bare language "en".
        String suffix = Locale.getDefault().toString();
        ResourceBundle fallback = read(loader, "lang/message.properties");
        ResourceBundle localized = suffix.isEmpty() ? null
                : read(loader, "lang/message_" + suffix + ".properties");
        return localized != null ? localized : fallback;
    }

    private static ResourceBundle read(ClassLoader loader, String path) {
        try (InputStream in = loader.getResourceAsStream(path)) {
            // A null stream means the resource is absent, and it is treated the same as a read
            // error that is logged below.
            if (in == null) {
                return null;
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new PropertyResourceBundle(reader);
            }
        } catch (Exception e) {
            LOGGER.error("Failed to load {}", path, e);
            return null;
        }
    }

    public static String as(String key) {
        ResourceBundle rb = bundle();
        String raw = key;
        if (rb != null) {
            try {
                raw = rb.getString(key);
            } catch (MissingResourceException ignored) {
            }
        }
        return ColorAPI.string(raw);
    }

    public static String as(String key, Object... objects) {
        String raw = as(key);
        if (objects == null || objects.length == 0) {
            return raw;
        }
        try {
            // Formatting runs after colorizing and uses java.util.Formatter patterns such as %s; a
            // bad pattern or argument type returns the colorized text unformatted.
            return String.format(raw, objects);
        } catch (Exception e) {
            return raw;
        }
    }
}
