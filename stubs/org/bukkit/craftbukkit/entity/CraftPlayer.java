// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.network.ConnectionProtocol;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class CraftPlayer extends CraftHumanEntity implements org.bukkit.entity.Player {
    public CraftPlayer(CraftServer server, ServerPlayer entity) { super(server, entity); }
    /**
     * Always false here, unlike CraftBukkit, which checks the player's permissions and operator
     * status.
     */
    @Override public boolean hasPermission(String name) { return false; }
    @Override public InventoryView openInventory(Inventory inventory) { return null; }
    public interface TransferCookieConnection {
        boolean isTransferred();
        ConnectionProtocol getProtocol();
        void sendPacket(Packet<?> packet);
        void kickPlayer(Component reason);
    }
    public void addChannel(String channel) {}
    public void removeChannel(String channel) {}
    public boolean handleCookieResponse(net.minecraft.network.protocol.cookie.ServerboundCookieResponsePacket response) { return false; }
}
