// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.gametest.framework;

public class GameTestTicker {
    public static final GameTestTicker SINGLETON = new GameTestTicker();
    /**
     * Does nothing here, while Minecraft's ticker runs pending game tests.
     */
    public void tick() {}
}
