// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.players;

public class UserBanListEntry extends BanListEntry<NameAndId> {
    public UserBanListEntry(NameAndId user) { super(user); }
}
