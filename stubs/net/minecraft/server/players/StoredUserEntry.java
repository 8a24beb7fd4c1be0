// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.players;

public abstract class StoredUserEntry<T> {
    private final T user;
    public StoredUserEntry(T user) { this.user = user; }
    public T getUser() { return user; }
}
