/*
 * Static holder for startup data: the parsed command-line options and the world loader data
 * context, each stored by one setter and read back by a getter.
 */
package com.dorteza.silkard.bukkit;

import java.util.concurrent.atomic.AtomicReference;

import joptsimple.OptionSet;

import net.minecraft.server.WorldLoader;

public final class MainHook {

    private static final AtomicReference<WorldLoader.DataLoadContext> WORLD_LOADER = new AtomicReference<>();
    private static OptionSet options;

    private MainHook() {}

    public static void configure(final OptionSet options) {
        MainHook.options = options;
    }

    public static OptionSet options() {
        // Null until configure has been called.
        return options;
    }

    public static WorldLoader.DataLoadContext worldLoader() {
        // Null until captureWorldLoader has stored a context.
        return WORLD_LOADER.get();
    }

    public static void captureWorldLoader(final WorldLoader.DataLoadContext worldLoader) {
        WORLD_LOADER.set(worldLoader);
    }
}
