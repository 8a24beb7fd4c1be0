// Stand-in for Spigot, which cannot be fetched here: only what Silkard calls.
package org.spigotmc;

import java.io.File;
import java.util.List;

public class SpigotConfig {
    public static double[] recentTps = new double[3];
    public static boolean logCommands;
    public static List<String> spamExclusions;
    public static double movedWronglyThreshold;
    /**
     * init and registerCommands do nothing, unlike Spigot, which loads its configuration and adds
     * its commands.
     */
    public static void init(File configFile) {}
    public static void registerCommands() {}
}
