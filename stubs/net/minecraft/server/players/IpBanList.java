// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.players;

import java.io.File;

public class IpBanList extends StoredUserList<String, IpBanListEntry> {
    public IpBanList(File file) { super(file); }
    public boolean isBanned(String address) { return contains(address); }
    @Override protected String getKeyForUser(String address) { return address; }
}
