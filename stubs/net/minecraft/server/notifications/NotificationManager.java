// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.notifications;

public class NotificationManager {
    public <T> void onGameRuleChanged(net.minecraft.world.level.gamerules.GameRule<T> rule, T value) {}
}
