// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.players;

import java.io.File;

public class UserBanList extends StoredUserList<NameAndId, UserBanListEntry> {
    public UserBanList(File file) { super(file); }
    public boolean isBanned(NameAndId user) { return contains(user); }
    @Override protected String getKeyForUser(NameAndId user) { return user.id().toString(); }
}
