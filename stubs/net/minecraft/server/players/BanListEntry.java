// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.players;

import com.dorteza.silkard.injected.server.players.ContextBanListEntry;

public abstract class BanListEntry<T> extends StoredUserEntry<T> implements ContextBanListEntry {
    public BanListEntry(T user) { super(user); }
}
