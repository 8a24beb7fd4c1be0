// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft;

public class CrashReport {
    /**
     * Ignores both arguments, while Minecraft's report keeps the throwable and title.
     */
    public static CrashReport forThrowable(Throwable throwable, String title) { return new CrashReport(); }
}
