// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.players;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

// Held in memory only: nothing here reads or writes the file.
public abstract class StoredUserList<K, V extends StoredUserEntry<K>> {
    private final Map<String, V> map = new LinkedHashMap<>();
    public StoredUserList(File file) { }
    protected abstract String getKeyForUser(K user);
    public void add(V entry) { map.put(getKeyForUser(entry.getUser()), entry); }
    public void remove(K user) { map.remove(getKeyForUser(user)); }
    /**
     * Unlike Minecraft, nothing expires here; the real list drops expired entries before checking.
     */
    protected boolean contains(K user) { return map.containsKey(getKeyForUser(user)); }
    public Collection<V> getEntries() { return map.values(); }
}
